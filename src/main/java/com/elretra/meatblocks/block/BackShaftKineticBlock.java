package com.elretra.meatblocks.block;

import com.elretra.meatblocks.registry.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A machine whose front is FACING and whose shaft enters on the back face, where BackShaftRenderer
 * and BackShaftVisual draw it.
 */
public abstract class BackShaftKineticBlock<T extends KineticBlockEntity> extends DirectionalKineticBlock implements IBE<T> {
    protected BackShaftKineticBlock(Properties properties) {
        super(properties);
        // Subclasses that add properties set their defaults on top of this state, so FACING keeps
        // this value.
        registerDefaultState(defaultBlockState().setValue(FACING, ModBlocks.defaultFacing()));
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the back face carries a shaft, so a shaft placed against the front or a side does
        // not connect.
        return face == state.getValue(FACING).getOpposite();
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // The block turns about its front-to-back line, whichever way FACING points.
        return state.getValue(FACING).getAxis();
    }

    /**
     * An empty hand opens the block entity's menu when it has one; the position travels with it so
     * the client menu finds the same block entity.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // A block entity that offers no menu lets the interaction pass on to other handling.
        if (!(level.getBlockEntity(pos) instanceof MenuProvider menuProvider)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(menuProvider, pos);
        }
        // sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
