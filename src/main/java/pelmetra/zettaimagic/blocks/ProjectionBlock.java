/*
 * Defines a block backed by a ProjectionTile whose element index decides the colour of the
 * particle the tile shows. A plain use advances that index through elementMove. A use while
 * player.func_70093_af() is true plays Sounds.Spellcast1 and removes the block. The block drops no
 * item and uses BlockBoundingModels.PROJECTION for one bounds method and field_185506_k for
 * another.
 */
package pelmetra.zettaimagic.blocks;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pelmetra.zettaimagic.blocks.bases.BlockTileEntity;
import pelmetra.zettaimagic.system.registers.Sounds;
import pelmetra.zettaimagic.util.BlockBoundingModels;

public class ProjectionBlock extends BlockTileEntity<ProjectionTile> {

    public ProjectionBlock() {
        super("magic_projection", Material.field_151594_q, 1.0f,1.0f, SoundType.field_185854_g);
        func_149722_s();
        func_149715_a(0.8F);
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return false;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Returning null as the item means breaking this block yields nothing.
        return null;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos position, IBlockState blockState, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()){
            // The sound is played before the block is removed, at the block's integer corner
            // rather than its centre.
            world.func_184134_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), Sounds.Spellcast1, SoundCategory.MASTER, 0.7f, 1.2f, false);
            world.func_175698_g(position);
        }
        else {
            // getTileEntity comes from BlockTileEntity and is typed to ProjectionTile by this
            // class's type parameter.
            ProjectionTile tile = getTileEntity(world, position);
           tile.elementMove();
        }

        // Both branches fall through to true, so every use counts as handled.
        return true;
    }

    @Override
    public boolean func_149703_v() {
        return true;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        return field_185506_k;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BlockBoundingModels.PROJECTION;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public Class<ProjectionTile> getTileEntityClass() {
        // Must name the same class that createTileEntity builds, since BlockTileEntity is typed on
        // it.
        return ProjectionTile.class;
    }

    @Override
    public ProjectionTile createTileEntity(World world, IBlockState blockState) {
        return new ProjectionTile();
    }
}
