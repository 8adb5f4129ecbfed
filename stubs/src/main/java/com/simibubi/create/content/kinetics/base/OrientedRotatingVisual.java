// Stand-in for Create's OrientedRotatingVisual: one rotating instance oriented onto a face, lit from the block's position.
package com.simibubi.create.content.kinetics.base;

import javax.annotation.Nullable;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.*;

public class OrientedRotatingVisual<T extends KineticBlockEntity> implements BlockEntityVisual<T>, SectionTrackedVisual {
	protected final T blockEntity;
	protected final BlockPos pos;
	protected final RotatingInstance rotatingModel;
	@Nullable
	protected SectionCollector lightSections;

	/**
	 * Ignores the context and partial tick; Create's visual builds its instance through the
	 * context's instancer and places it at the block.
	 */
	public OrientedRotatingVisual(VisualizationContext context, T blockEntity, float partialTick, Direction from, Direction to, Model model) {
		this.blockEntity = blockEntity;
		this.pos = blockEntity.getBlockPos();
		this.rotatingModel = new RotatingInstance(model, from, to);
	}

	public RotatingInstance rotatingModel() { return rotatingModel; }

	public void updateLight(float partialTick) {
		rotatingModel.light(LevelRenderer.getLightColor(blockEntity.getLevel(), pos));
		rotatingModel.setChanged();
	}

	@Override
	public void setSectionCollector(SectionCollector collector) {
		lightSections = collector;
		collector.sections(LongSet.of(SectionPos.asLong(pos)));
	}
}
