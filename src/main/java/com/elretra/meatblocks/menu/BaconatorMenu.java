package com.elretra.meatblocks.menu;

import com.elretra.meatblocks.item.BaconatorItem;
import com.elretra.meatblocks.registry.ModItems;
import com.elretra.meatblocks.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu over the food stored in the baconator held in one hand; its slot reads that item each time and
 * writes every change back to it.
 */
public class BaconatorMenu extends AbstractContainerMenu {
    /**
     * Menu indices below this count are the stored slot; the player's slots follow.
     */
    private static final int STORED_SLOT_COUNT = 1;
    private final Player player;
    private final InteractionHand hand;

    public BaconatorMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        // BaconatorItem.use writes true when the baconator is in the off hand.
        this(containerId, playerInventory, buffer.readBoolean() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
    }

    public BaconatorMenu(int containerId, Inventory playerInventory, InteractionHand hand) {
        super(ModMenus.BACONATOR.get(), containerId);
        this.player = playerInventory.player;
        this.hand = hand;
        // This handler is a working copy; the held item keeps the real contents.
        ItemStackHandler stored = new ItemStackHandler(STORED_SLOT_COUNT) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // The slot checks this before the player places an item, and so does quick move
                // before it merges one in.
                return BaconatorItem.canStoreFood(stack, player);
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Every change to the copy is written through to the held item.
                store(getStackInSlot(slot));
            }
        };
        // The slot reads the item each time, so food fed from it while the menu is open is gone here too.
        // Merging into the stored stack grows it in place, so the slot writes back on every change too.
        this.addSlot(new SlotItemHandler(stored, 0, 80, 20) {
            @Override
            public ItemStack getItem() {
                ItemStack held = BaconatorItem.getStoredStack(player.getItemInHand(hand));
                if (!ItemStack.matches(held, super.getItem())) {
                    // setStackInSlot also fires onContentsChanged, so the same stack is written
                    // back to the held item.
                    stored.setStackInSlot(0, held);
                }
                return super.getItem();
            }

            @Override
            public void setChanged() {
                store(super.getItem());
            }
        });
        // The player rows start at y 52, below the food slot at y 20.
        SlaughterhouseMenu.addPlayerInventory(this::addSlot, playerInventory, 8, 52);
    }

    private void store(ItemStack stack) {
        // Nothing is written once the hand no longer holds a baconator, so food never lands in
        // whatever item replaced it.
        if (stillValid(player)) {
            BaconatorItem.setStoredStack(player.getItemInHand(hand), stack);
        }
    }

    /**
     * The stored food moves into the player inventory, hotbar first; food from the inventory moves
     * into the baconator when its slot accepts it.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();
        // The reversed search from the end fills the hotbar first, since it is added last,
        // starting at its right end.
        boolean moved = index < STORED_SLOT_COUNT
                ? this.moveItemStackTo(stack, STORED_SLOT_COUNT, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, STORED_SLOT_COUNT, false);
        if (!moved) {
            // EMPTY stops the caller from repeating the quick move.
            return ItemStack.EMPTY;
        }
        // An emptied stack is set as EMPTY; a remainder stays in the slot, and setting it writes
        // it back to the item.
        slot.setByPlayer(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return result;
    }

    /**
     * Valid while the hand it opened from still holds a baconator.
     */
    @Override
    public boolean stillValid(Player player) {
        return player.getItemInHand(this.hand).is(ModItems.BACONATOR.get());
    }
}
