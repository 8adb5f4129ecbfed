/*
 * Draws a machine's back half shaft as an instanced Flywheel visual. The visual is oriented from
 * south toward the back face chosen by `BackShaftLighting`, and it is lit from that helper as
 * well. It tracks both its own section and the section behind the machine, so light changes in
 * either place reach `updateLight`.
 */
package com.elretra.meatblocks.client;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.OrientedRotatingVisual;

import dev.engine_room.flywheel.api.visual.SectionTrackedVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;

public class BackShaftVisual<T extends KineticBlockEntity> extends OrientedRotatingVisual<T> {
    public BackShaftVisual(VisualizationContext context, T blockEntity, float partialTick, PartialModel partialModel) {
        super(context, blockEntity, partialTick, Direction.SOUTH, BackShaftLighting.shaftFace(blockEntity), Models.partial(partialModel));
        // Light is set once at construction, so the first frame is lit before any light update
        // arrives.
        updateLight(partialTick);
    }

    public static <T extends KineticBlockEntity> SimpleBlockEntityVisualizer.Factory<T> factory(PartialModel partialModel) {
        // The partial model is captured here so one registration can build a visual for every
        // block entity of that type.
        return (context, blockEntity, partialTick) -> new BackShaftVisual<>(context, blockEntity, partialTick, partialModel);
    }

    @Override
    public void updateLight(float partialTick) {
        rotatingModel.light(BackShaftLighting.packedLightAtBack(blockEntity));
        // Marks the instance changed so the new light reaches the instance data.
        rotatingModel.setChanged();
    }

    @Override
    public void setSectionCollector(SectionTrackedVisual.SectionCollector collector) {
        // Stores the collector in the inherited field that the parent visual uses for light
        // tracking.
        lightSections = collector;
        LongOpenHashSet sections = new LongOpenHashSet();
        sections.add(SectionPos.asLong(pos));
        // The back neighbour can lie in another chunk section, so its section is added as well.
        sections.add(SectionPos.asLong(BackShaftLighting.lightPos(blockEntity)));
        collector.sections(sections);
    }
}
