package com.elretra.meatblocks.menu;

import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModMenus;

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
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/** Menu for the Meat Packer BlockEntity. Data slots follow MeatPackerBlockEntity's DATA_* indices. */
public class MeatPackerMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOT_COUNT = 1;
    private final ContainerLevelAccess access;
    private final ContainerData data;

    /**
     * Client side: only the position travels in the open packet.
     */
    public MeatPackerMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        // Client-side constructor: only the position travels in the open packet.
        this(containerId, playerInventory, playerInventory.player.level(), buffer.readBlockPos());
    }

    public MeatPackerMenu(int containerId, Inventory playerInventory, MeatPackerBlockEntity packer) {
        // Server side: the menu works on the packer's inventory and data, and the access position
        // lets stillValid check the block.
        this(containerId, playerInventory, packer.inventory(), packer.data(), ContainerLevelAccess.create(packer.getLevel(), packer.getBlockPos()));
    }

    /**
     * A blank slot stands in when the client has no packer at the position; the numbers arrive
     * through the data slots.
     */
    private MeatPackerMenu(int containerId, Inventory playerInventory, Level level, BlockPos pos) {
        // On the client the data starts as DATA_COUNT zeros until the server sends values. The
        // blank handler gives the output slot something to sit on.
        this(containerId, playerInventory,
                level.getBlockEntity(pos) instanceof MeatPackerBlockEntity packer ? packer.inventory() : new ItemStackHandler(MACHINE_SLOT_COUNT),
                new SimpleContainerData(MeatPackerBlockEntity.DATA_COUNT),
                ContainerLevelAccess.create(level, pos));
    }

    /**
     * Slot order: the output slot first, then 27 main inventory slots, then 9 hotbar slots.
     */
    private MeatPackerMenu(int containerId, Inventory playerInventory, ItemStackHandler inventory, ContainerData data, ContainerLevelAccess access) {
        super(ModMenus.MEAT_PACKER.get(), containerId);
        this.access = access;
        this.data = data;
        // The output slot sits between the progress bar and the fluid gauge.
        this.addSlot(new SlotItemHandler(inventory, 0, 89, 21));
        SlaughterhouseMenu.addPlayerInventory(this::addSlot, playerInventory, 8, 52);
        // Each entry of data is synced to the client, where the getters below read it back by its
        // DATA_* index.
        this.addDataSlots(data);
    }

    /**
     * Vanilla sends each data slot as a short, so the client sees only values from -32768 to
     * 32767.
     */
    public int progress() {
        return this.data.get(MeatPackerBlockEntity.DATA_PROGRESS);
    }

    public int operationTicks() {
        return this.data.get(MeatPackerBlockEntity.DATA_OPERATION_TICKS);
    }

    public int fluidAmount() {
        return this.data.get(MeatPackerBlockEntity.DATA_FLUID_AMOUNT);
    }

    public int fluidCapacity() {
        return this.data.get(MeatPackerBlockEntity.DATA_FLUID_CAPACITY);
    }

    /**
     * The output slot moves into the player inventory, hotbar first; nothing moves into it, since
     * it only takes what the packer makes.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        // A player slot gets EMPTY, so shift-clicking from the inventory moves nothing.
        if (index >= MACHINE_SLOT_COUNT || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();
        // The search runs in reverse from the last slot, so the hotbar fills first.
        if (!this.moveItemStackTo(stack, MACHINE_SLOT_COUNT, this.slots.size(), true)) {
            return ItemStack.EMPTY;
        }
        // A remainder stays in the output slot.
        slot.setByPlayer(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        // This also fails once the block there is no longer a meat packer, or once the player is
        // out of reach.
        return stillValid(this.access, player, ModBlocks.MEAT_PACKER.get());
    }
}
