/*
 * Draws the client screen for the slaughterhouse menu. It shows an active or idle status, the
 * three kill-zone dimensions with -/+ buttons beside them, a bounds toggle and a vertical fluid
 * gauge. The dimension buttons change nothing on the client: they send the menu's button ids
 * through the game mode, and the numbers drawn are read back from the menu on every frame. The
 * bounds button toggles an outline kept in KillZoneRenderer under the menu's block position, then
 * relabels itself from that state. All text is painted in renderBg, and renderLabels is left
 * empty.
 */
package com.elretra.meatblocks.client.screen;

import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.client.KillZoneRenderer;
import com.elretra.meatblocks.menu.SlaughterhouseMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SlaughterhouseScreen extends AbstractContainerScreen<SlaughterhouseMenu> {
    private static final ResourceLocation BACKGROUND = MeatBlocks.resource("textures/gui/slaughterhouse.png");
    private static final int FLUID_X = 152;
    private static final int FLUID_Y = 5;
    private static final int FLUID_WIDTH = 17;
    private static final int FLUID_HEIGHT = 42;

    private Button boundsButton;

    public SlaughterhouseScreen(SlaughterhouseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 132;
        // The superclass constructor set inventoryLabelY from the default panel height, so it has
        // to be reset here after imageHeight changes.
        this.inventoryLabelY = 40;
    }

    @Override
    protected void init() {
        // super.init computes leftPos/topPos from the window size, so it must run before any
        // button is placed. init runs again on resize and rebuilds the widgets.
        super.init();
        // The label is read from KillZoneRenderer instead of being stored here, so the screen
        // shows the current outline state each time it opens.
        this.boundsButton = Button.builder(this.boundsMessage(), button -> {
            KillZoneRenderer.toggle(this.menu.blockPos());
            // After the toggle, the label is rebuilt by asking KillZoneRenderer again, which keeps
            // it in step with the stored state.
            button.setMessage(this.boundsMessage());
        }).bounds(this.leftPos + 17, this.topPos + 5, 56, 16).build();
        this.addRenderableWidget(this.boundsButton);
        // Each row passes the menu's pair of button ids for its axis, down then up.
        this.addDimensionButtons(this.topPos + 5, SlaughterhouseMenu.BUTTON_X_DOWN, SlaughterhouseMenu.BUTTON_X_UP);
        // The rows are 16 pixels apart (5, 21, 37 from the top) and line up with the text rows
        // drawn in drawDimensions at 6, 22 and 38.
        this.addDimensionButtons(this.topPos + 21, SlaughterhouseMenu.BUTTON_Y_DOWN, SlaughterhouseMenu.BUTTON_Y_UP);
        this.addDimensionButtons(this.topPos + 37, SlaughterhouseMenu.BUTTON_Z_DOWN, SlaughterhouseMenu.BUTTON_Z_UP);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
        this.renderAreaTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
        this.drawStatus(graphics);
        this.drawDimensions(graphics);
        this.drawFluidBar(graphics);
    }

    /**
     * This override is left empty so the default title and inventory captions are not drawn; all
     * of this screen's text is drawn in renderBg.
     */
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    private void drawStatus(GuiGraphics graphics) {
        Component status = this.menu.isActive()
                ? Component.translatable("screen.meatblocks.slaughterhouse.active")
                : Component.translatable("screen.meatblocks.slaughterhouse.idle");
        int color = this.menu.isActive() ? 0x1D7A31 : 0x8A2424;
        graphics.drawString(this.font, status, this.leftPos + 82, this.topPos + 9, color, false);
    }

    private void drawFluidBar(GuiGraphics graphics) {
        int x = this.leftPos + FLUID_X;
        int y = this.topPos + FLUID_Y;
        int capacity = Math.max(1, this.menu.fluidCapacity());
        // Same scaling as the packer gauge, using 42 pixels: 10000 of 20000 mB gives
        // 10000*42/20000 = 21 pixels, capped at full height.
        int filled = Math.min(FLUID_HEIGHT, this.menu.fluidAmount() * FLUID_HEIGHT / capacity);
        graphics.fill(x, y, x + FLUID_WIDTH, y + FLUID_HEIGHT, 0xFF2C2C2C);
        // The fill is anchored at the bottom of the gauge, so a fuller tank raises its top edge.
        graphics.fill(x, y + FLUID_HEIGHT - filled, x + FLUID_WIDTH, y + FLUID_HEIGHT, 0xFFB86158);
    }

    private void drawDimensions(GuiGraphics graphics) {
        this.drawDimension(graphics, this.menu.killZoneX(), this.topPos + 6);
        this.drawDimension(graphics, this.menu.killZoneY(), this.topPos + 22);
        this.drawDimension(graphics, this.menu.killZoneZ(), this.topPos + 38);
    }

    private void drawDimension(GuiGraphics graphics, int value, int y) {
        Component text = Component.literal(Integer.toString(value));
        // The text is centred on x = 130 by subtracting half its width, so a 12-pixel-wide number
        // starts at 124. This puts it between the "-" button at 112 and the "+" button at 137.
        graphics.drawString(this.font, text, this.leftPos + 130 - this.font.width(text) / 2, y, 0x303030, false);
    }

    private void addDimensionButtons(int y, int downButton, int upButton) {
        // Each 10x10 button sits one pixel above the row's y. The lambda captures the id it was
        // given, so every button always sends the same id.
        this.addRenderableWidget(Button.builder(Component.literal("-"), button -> this.sendButton(downButton))
                .bounds(this.leftPos + 112, y - 1, 10, 10)
                .build());
        this.addRenderableWidget(Button.builder(Component.literal("+"), button -> this.sendButton(upButton))
                .bounds(this.leftPos + 137, y - 1, 10, 10)
                .build());
    }

    private void sendButton(int buttonId) {
        // minecraft is unset until the screen has been initialised, so a click before then does
        // nothing.
        if (this.minecraft == null) {
            return;
        }
        MultiPlayerGameMode gameMode = this.minecraft.gameMode;
        if (gameMode != null) {
            // Sends the container id and button id to the server, where the menu decides what the
            // id does; the screen changes no value itself.
            gameMode.handleInventoryButtonClick(this.menu.containerId, buttonId);
        }
    }

    private Component boundsMessage() {
        // The visibility lookup is keyed by the block position, so each slaughterhouse's outline
        // is toggled separately.
        return KillZoneRenderer.isVisible(this.menu.blockPos())
                ? Component.translatable("screen.meatblocks.bounds.on")
                : Component.translatable("screen.meatblocks.bounds.off");
    }

    private void renderAreaTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the fluid gauge has an area tooltip on this screen.
        if (this.isHovering(FLUID_X, FLUID_Y, FLUID_WIDTH, FLUID_HEIGHT, mouseX, mouseY)) {
            graphics.renderComponentTooltip(this.font, List.of(this.fluidTooltip()), mouseX, mouseY);
        }
    }

    private Component fluidTooltip() {
        int amount = this.menu.fluidAmount();
        int capacity = this.menu.fluidCapacity();
        Component fluid = amount > 0
                ? Component.translatable("fluid_type.meatblocks.meat")
                : Component.literal("Empty");
        return Component.literal(String.format("%s: %,d / %,d mB", fluid.getString(), amount, capacity));
    }
}
