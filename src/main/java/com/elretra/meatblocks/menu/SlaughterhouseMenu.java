/*
 * Connects a player's inventory to a slaughterhouse's five item slots and six synced integer
 * values, and passes kill-zone button presses on to the block entity. The block-entity constructor
 * shares the machine's own item handler and data, so slot and value changes act on the machine
 * directly. The buffer constructor reads only a block position and finds the items in the player's
 * level, but it always starts from a blank data store, which the vanilla data-slot sync fills.
 * Slots are added machine first (menu indices 0–4), then 27 main-inventory slots, then 9 hotbar
 * slots. quickMoveStack depends on that order.
 */
package com.elretra.meatblocks.menu;

import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModMenus;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/** Menu for the Slaughterhouse BlockEntity. Data slots: active flag, fluid amount, fluid capacity, kill zone X, Y and Z. */
public class SlaughterhouseMenu extends AbstractContainerMenu {
    /**
     * Button ids sent through clickMenuButton, as a down/up pair for each axis. They run from 0 to
     * 5 without gaps, so the single range check in clickMenuButton covers all of them.
     */
    public static final int BUTTON_X_DOWN = 0;
    public static final int BUTTON_X_UP = 1;
    public static final int BUTTON_Y_DOWN = 2;
    public static final int BUTTON_Y_UP = 3;
    public static final int BUTTON_Z_DOWN = 4;
    public static final int BUTTON_Z_UP = 5;

    /**
     * Menu indices below this value are machine slots and those from it upward are player slots.
     * It also sizes the empty fallback handler built in context.
     */
    private static final int MACHINE_SLOT_COUNT = 5;
    private final BlockPos blockPos;
    private final ContainerLevelAccess access;
    /**
     * On the block-entity path this is the machine's live data. On the buffer path it is a fresh
     * SimpleContainerData with DATA_COUNT values, filled in by data-slot sync.
     */
    private final ContainerData data;

    public SlaughterhouseMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        // Only the position comes from the buffer. Items, data and level access are resolved from
        // the player's own level by context.
        this(containerId, playerInventory, context(playerInventory, buffer.readBlockPos()));
    }

    public SlaughterhouseMenu(int containerId, Inventory playerInventory, SlaughterhouseBlockEntity slaughterhouse) {
        // Passing the block entity's own inventory and data means slot edits and the data-slot
        // values both act on the real machine.
        this(containerId, playerInventory, new Context(
                slaughterhouse.getBlockPos(),
                slaughterhouse.inventory(),
                slaughterhouse.data(),
                ContainerLevelAccess.create(slaughterhouse.getLevel(), slaughterhouse.getBlockPos())
        ));
    }

    private SlaughterhouseMenu(int containerId, Inventory playerInventory, Context context) {
        // The menu type and id go to the superclass before any slot is added.
        super(ModMenus.SLAUGHTERHOUSE.get(), containerId);
        this.blockPos = context.pos();
        this.access = context.access();
        this.data = context.data();

        // The machine slots form one row at y 26, with x = 8 + slot * 18. For example, slot 4 sits
        // at x 80.
        for (int slot = 0; slot < MACHINE_SLOT_COUNT; slot++) {
            this.addSlot(new SlotItemHandler(context.inventory(), slot, 8 + slot * 18, 26));
        }
        // The player grid starts at y 52, below the machine row. Its slots take menu indices 5 to
        // 40.
        addPlayerInventory(this::addSlot, playerInventory, 8, 52);
        // Registers every value in data for syncing, so the getters below read what the other side
        // last sent or stored.
        this.addDataSlots(this.data);
    }

    public BlockPos blockPos() {
        return this.blockPos;
    }

    public boolean isActive() {
        // The active value is a flag, so any non-zero value counts as active.
        return this.data.get(SlaughterhouseBlockEntity.DATA_ACTIVE) != 0;
    }

    public int fluidAmount() {
        // These are raw values of the data slots. Their meaning and units come from the block
        // entity that fills them.
        return this.data.get(SlaughterhouseBlockEntity.DATA_FLUID_AMOUNT);
    }

    public int fluidCapacity() {
        return this.data.get(SlaughterhouseBlockEntity.DATA_FLUID_CAPACITY);
    }

    /**
     * These are the kill-zone offsets as the block entity stores them. This menu only reads them
     * and changes them through the buttons.
     */
    public int killZoneX() {
        return this.data.get(SlaughterhouseBlockEntity.DATA_KILL_ZONE_X);
    }

    public int killZoneY() {
        return this.data.get(SlaughterhouseBlockEntity.DATA_KILL_ZONE_Y);
    }

    public int killZoneZ() {
        return this.data.get(SlaughterhouseBlockEntity.DATA_KILL_ZONE_Z);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Any id outside 0–5 is rejected with false, before any level access.
        if (id < BUTTON_X_DOWN || id > BUTTON_Z_UP) {
            return false;
        }
        // execute runs the lambda only when the access holds a real level and position, so with
        // ContainerLevelAccess.NULL nothing happens. The block entity is looked up again in case
        // the block has been replaced since the menu opened.
        this.access.execute((level, pos) -> {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (!(blockEntity instanceof SlaughterhouseBlockEntity slaughterhouse)) {
                return;
            }
            // Each button moves one axis by exactly 1. Any limit on the range is left to the block
            // entity's adjust methods.
            switch (id) {
                case BUTTON_X_DOWN -> slaughterhouse.adjustKillZoneX(-1);
                case BUTTON_X_UP -> slaughterhouse.adjustKillZoneX(1);
                case BUTTON_Y_DOWN -> slaughterhouse.adjustKillZoneY(-1);
                case BUTTON_Y_UP -> slaughterhouse.adjustKillZoneY(1);
                case BUTTON_Z_DOWN -> slaughterhouse.adjustKillZoneZ(-1);
                case BUTTON_Z_UP -> slaughterhouse.adjustKillZoneZ(1);
                // This branch can't be reached, because the range check above already rejects
                // other ids.
                default -> {
                }
            }
        });
        // Returns true for any id in range, even if the lambda did nothing because the block
        // entity was missing.
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns a copy of the original stack when something moved, and EMPTY when nothing could
        // move, which tells the caller to stop repeating.
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            // A stack from a machine slot goes to the player slots (5 to the end), filled from the
            // end backward, so the hotbar is tried first. A stack from a player slot goes to
            // machine slots 0–4 in order.
            if (index < MACHINE_SLOT_COUNT) {
                if (!this.moveItemStackTo(stack, MACHINE_SLOT_COUNT, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(stack, 0, MACHINE_SLOT_COUNT, false)) {
                return ItemStack.EMPTY;
            }

            // A fully moved stack leaves the slot cleared. A partial move marks the slot changed
            // so the remainder is saved.
            if (stack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        // Checks that the block at the access position is still a slaughterhouse and that the
        // player can reach it. With the NULL access the check falls back to its default of true.
        return stillValid(this.access, player, ModBlocks.SLAUGHTERHOUSE.get());
    }

    /**
     * Adds the three main-inventory rows (inventory indices 9–35) and then the hotbar (indices
     * 0–8), 18 pixels apart. For example, with top 52 the rows are at y 52, 70 and 88 and the
     * hotbar at 110. Row 1, column 0 maps to inventory index 0 + 9 + 9 = 18.
     */
    static void addPlayerInventory(Consumer<Slot> addSlot, Inventory playerInventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot.accept(new Slot(playerInventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot.accept(new Slot(playerInventory, column, left + column * 18, top + 58));
        }
    }

    /**
     * If a slaughterhouse is found, its real inventory is used, with blank data and a live level
     * access. If none is found, an empty five-slot handler and the NULL access are used, so
     * buttons do nothing and stillValid passes.
     */
    private static Context context(Inventory playerInventory, BlockPos pos) {
        Level level = playerInventory.player.level();
        if (level.getBlockEntity(pos) instanceof SlaughterhouseBlockEntity slaughterhouse) {
            return new Context(
                    pos,
                    slaughterhouse.inventory(),
                    new SimpleContainerData(SlaughterhouseBlockEntity.DATA_COUNT),
                    ContainerLevelAccess.create(level, pos)
            );
        }
        return new Context(
                pos,
                new ItemStackHandler(MACHINE_SLOT_COUNT),
                new SimpleContainerData(SlaughterhouseBlockEntity.DATA_COUNT),
                ContainerLevelAccess.NULL
        );
    }

    /**
     * Holds the four pieces that both public constructors pass to the private one.
     */
    private record Context(BlockPos pos, ItemStackHandler inventory, ContainerData data, ContainerLevelAccess access) {
    }
}
