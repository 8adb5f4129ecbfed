package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SlaughterhouseBlock extends BackShaftKineticBlock<SlaughterhouseBlockEntity> {
    /**
     * Lit by the block entity while it hurts mobs.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public SlaughterhouseBlock(Properties properties) {
        super(properties);
        // Starts unlit.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // ACTIVE must be added here for the constructor's setValue to work.
        builder.add(ACTIVE);
    }

    /**
     * The kill zone starts at the front face and reaches z blocks out along facing; x is its width
     * across facing, centred on the block, and y its height from the block's own level up. Facing up
     * or down, z runs vertically and x and y lie along the world X and Z axes, centred.
     */
    public static AABB workingArea(BlockPos pos, Direction facing, int x, int y, int z) {
        // This is the centre of the front face, half a block out from the block centre. At
        // (0,64,0) facing EAST: centre (0.5,64.5,0.5), front (1.0,64.5,0.5).
        Vec3 front = Vec3.atCenterOf(pos).add(facing.getStepX() * 0.5D, facing.getStepY() * 0.5D, facing.getStepZ() * 0.5D);
        double halfX = x / 2.0D;
        if (facing.getAxis() == Direction.Axis.Y) {
            // Facing DOWN, getStepY is -1, so maxY lies below front.y; AABB sorts its corners, so
            // the box still reaches z blocks down.
            return new AABB(front.x - halfX, front.y, front.z - y / 2.0D,
                    front.x + halfX, front.y + facing.getStepY() * z, front.z + y / 2.0D);
        }
        // Only the axis across facing gets the width; along facing the box starts flush with the
        // front face.
        double acrossX = facing.getAxis() == Direction.Axis.Z ? halfX : 0.0D;
        double acrossZ = facing.getAxis() == Direction.Axis.X ? halfX : 0.0D;
        // Height counts whole blocks up from the block's floor, not from the face centre. At
        // (0,64,0) facing EAST with x 3, y 2, z 5: X 1.0 to 6.0, Y 64 to 66, Z -1.0 to 2.0.
        return new AABB(front.x - acrossX, pos.getY(), front.z - acrossZ,
                front.x + acrossX + facing.getStepX() * z, pos.getY() + y, front.z + acrossZ + facing.getStepZ() * z);
    }

    /**
     * The slots drop only when another block replaces this one, not when ACTIVE toggles.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A change of state within this block, such as ACTIVE toggling, keeps the contents in
        // place.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof SlaughterhouseBlockEntity slaughterhouse) {
            slaughterhouse.dropContents(level, pos);
        }
        // The parent removes the block entity, so the contents drop before this call.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public Class<SlaughterhouseBlockEntity> getBlockEntityClass() {
        return SlaughterhouseBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SlaughterhouseBlockEntity> getBlockEntityType() {
        return ModBlockEntities.SLAUGHTERHOUSE.get();
    }
}
