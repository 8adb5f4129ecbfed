/*
 * Finds which side of a kinetic machine carries its shaft and how to light a shaft drawn there.
 * The shaft face is the opposite of the state's `FACING`, or north when the state has no `FACING`
 * property. The light merges the machine's own light with the light of the block behind it, taking
 * the brighter block and sky levels separately. This keeps the shaft lit even when the machine
 * block itself sits in darkness.
 */
package com.elretra.meatblocks.client;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

final class BackShaftLighting {
    private BackShaftLighting() {
    }

    static Direction shaftFace(KineticBlockEntity blockEntity) {
        return shaftFace(blockEntity.getBlockState());
    }

    static Direction shaftFace(BlockState state) {
        return fallbackShaftFace(state);
    }

    private static Direction fallbackShaftFace(BlockState state) {
        if (state.hasProperty(BlockStateProperties.FACING)) {
            return state.getValue(BlockStateProperties.FACING).getOpposite();
        }
        return Direction.NORTH;
    }

    static BlockPos lightPos(KineticBlockEntity blockEntity) {
        return blockEntity.getBlockPos().relative(shaftFace(blockEntity));
    }

    /**
     * With no level, the caller's light is returned unchanged.
     */
    static int packedLightAtBack(KineticBlockEntity blockEntity, int fallbackLight) {
        Level level = blockEntity.getLevel();
        if (level == null) {
            return fallbackLight;
        }

        int exposedLight = LevelRenderer.getLightColor(level, lightPos(blockEntity));
        return mergePackedLight(fallbackLight, exposedLight);
    }

    static int packedLightAtBack(KineticBlockEntity blockEntity) {
        Level level = blockEntity.getLevel();
        if (level == null) {
            // Without a level there is no light to sample, so the shaft is drawn at full
            // brightness.
            return LightTexture.FULL_BRIGHT;
        }

        int fallbackLight = LevelRenderer.getLightColor(level, blockEntity.getBlockPos());
        return packedLightAtBack(blockEntity, fallbackLight);
    }

    /**
     * Merges block and sky light channel by channel. For example, first = block 3, sky 15 and
     * second = block 10, sky 0 give block 10, sky 15.
     */
    private static int mergePackedLight(int first, int second) {
        int block = Math.max(LightTexture.block(first), LightTexture.block(second));
        int sky = Math.max(LightTexture.sky(first), LightTexture.sky(second));
        return LightTexture.pack(block, sky);
    }
}
