/*
 * Draws the baconator menu as one 176 by 132 background texture with the usual container slots and
 * labels on top, then the tooltip for whatever the mouse is over.
 */
package com.elretra.meatblocks.client.screen;

import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.menu.BaconatorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the baconator: its one food slot above the player inventory.
 */
public class BaconatorScreen extends AbstractContainerScreen<BaconatorMenu> {
    private static final ResourceLocation BACKGROUND = MeatBlocks.resource("textures/gui/baconator.png");

    public BaconatorScreen(BaconatorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 132;
        // Puts the inventory label at y 40 inside the image, just above the player inventory that
        // BaconatorMenu places from y 52.
        this.inventoryLabelY = 40;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after the full render so tooltips lie over the slots and items.
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
