// Stand-in for Create's ShaftRenderer: the kinetic renderer for shafts.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ShaftRenderer<T extends KineticBlockEntity> extends KineticBlockEntityRenderer<T> {
	public ShaftRenderer(BlockEntityRendererProvider.Context context) { super(context); }
}
