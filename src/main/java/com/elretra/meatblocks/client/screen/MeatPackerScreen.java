/*
 * Draws the client screen for the meat packer menu. It paints a fixed 176x132 background texture,
 * then a horizontal progress bar and a vertical fluid gauge as solid fills, using values read from
 * the menu on every frame. renderBg paints the panel and both bars beneath the slots, and
 * renderLabels writes the two captions. render then adds item tooltips and, last, a tooltip for
 * whichever bar is under the cursor. Each bar's offset constants are used both for drawing and for
 * hover testing, so moving a bar only means editing its constants.
 */
package com.elretra.meatblocks.client.screen;

import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.menu.MeatPackerMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MeatPackerScreen extends AbstractContainerScreen<MeatPackerMenu> {
    private static final ResourceLocation BACKGROUND = MeatBlocks.resource("textures/gui/meat_packer.png");
    /**
     * PROGRESS_* and FLUID_* are offsets from the panel's top-left corner; drawing adds
     * leftPos/topPos to them, while isHovering takes them as given.
     */
    private static final int PROGRESS_X = 8;
    private static final int PROGRESS_Y = 20;
    private static final int PROGRESS_WIDTH = 54;
    private static final int PROGRESS_HEIGHT = 17;
    private static final int FLUID_X = 134;
    private static final int FLUID_Y = 7;
    private static final int FLUID_WIDTH = 34;
    private static final int FLUID_HEIGHT = 38;

    public MeatPackerScreen(MeatPackerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 132;
        // The superclass constructor set inventoryLabelY from the default panel height, so it has
        // to be reset by hand after imageHeight changes.
        this.inventoryLabelY = 40;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
        // Drawn after the item tooltip so the bar tooltip paints over everything else in the
        // frame.
        this.renderAreaTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
        this.drawProgress(graphics);
        this.drawFluidBar(graphics);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 0x303030, false);
        graphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0x303030, false);
    }

    private void drawProgress(GuiGraphics graphics) {
        int x = this.leftPos + PROGRESS_X;
        int y = this.topPos + PROGRESS_Y;
        // The fill width is progress scaled to 54 pixels with integer division and capped at full
        // width, e.g. 25 of 50 ticks gives 25*54/50 = 27 pixels. When operationTicks is zero or
        // negative the bar stays empty, which avoids dividing by zero.
        int filled = this.menu.operationTicks() <= 0 ? 0 : Math.min(PROGRESS_WIDTH, this.menu.progress() * PROGRESS_WIDTH / this.menu.operationTicks());
        // The dark track is drawn first and the filled part is drawn over it from the left edge.
        graphics.fill(x, y, x + PROGRESS_WIDTH, y + PROGRESS_HEIGHT, 0xFF3A3430);
        graphics.fill(x, y, x + filled, y + PROGRESS_HEIGHT, 0xFFB14F4B);
    }

    private void drawFluidBar(GuiGraphics graphics) {
        int x = this.leftPos + FLUID_X;
        int y = this.topPos + FLUID_Y;
        int capacity = Math.max(1, this.menu.fluidCapacity());
        // Capacity is clamped to at least 1 so the division can't fail. The result is capped at 38
        // pixels, e.g. 2500 of 5000 mB gives 2500*38/5000 = 19 pixels.
        int filled = Math.min(FLUID_HEIGHT, this.menu.fluidAmount() * FLUID_HEIGHT / capacity);
        graphics.fill(x, y, x + FLUID_WIDTH, y + FLUID_HEIGHT, 0xFF2C2C2C);
        // The top edge is moved down by the empty part, so the column grows up from the bottom of
        // the gauge.
        graphics.fill(x, y + FLUID_HEIGHT - filled, x + FLUID_WIDTH, y + FLUID_HEIGHT, 0xFFB86158);
    }

    private void renderAreaTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        // The else-if shows at most one area tooltip per frame, and the fluid gauge wins if the
        // two areas ever overlap.
        if (this.isHovering(FLUID_X, FLUID_Y, FLUID_WIDTH, FLUID_HEIGHT, mouseX, mouseY)) {
            graphics.renderComponentTooltip(this.font, List.of(this.fluidTooltip()), mouseX, mouseY);
        } else if (this.isHovering(PROGRESS_X, PROGRESS_Y, PROGRESS_WIDTH, PROGRESS_HEIGHT, mouseX, mouseY)) {
            graphics.renderComponentTooltip(this.font, List.of(this.progressTooltip()), mouseX, mouseY);
        }
    }

    private Component fluidTooltip() {
        int amount = this.menu.fluidAmount();
        int capacity = this.menu.fluidCapacity();
        // With no fluid the label reads "Empty", but the capacity is still shown.
        Component fluid = amount > 0
                ? Component.translatable("fluid_type.meatblocks.meat")
                : Component.literal("Empty");
        // The %,d format adds grouping separators for the default locale, so 5000 becomes "5,000"
        // in English locales.
        return Component.literal(String.format("%s: %,d / %,d mB", fluid.getString(), amount, capacity));
    }

    private Component progressTooltip() {
        int operationTicks = this.menu.operationTicks();
        // Uses the same guard and cap as the bar, and integer division truncates, so 49 of 50
        // ticks shows 98%.
        int percentage = operationTicks <= 0 ? 0 : Math.min(100, this.menu.progress() * 100 / operationTicks);
        return Component.literal("Progress: " + percentage + "%");
    }
}
