/*
 * Defines a block that owns a TileEntityMagicLight and draws itself through that tile entity
 * instead of a static model. When player.func_70093_af() is true, using the block removes it,
 * plays Sounds.Spellcast1 and, only where world.field_72995_K is true, spawns seven white
 * particles. In every other case the use is left unhandled.
 */
package pelmetra.zettaimagic.blocks;

import electroblob.wizardry.tileentity.TileEntityMagicLight;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pelmetra.zettaimagic.system.registers.Sounds;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class BlockInfMagicLight extends Block implements ITileEntityProvider {

    public BlockInfMagicLight() {
        super(Material.field_151594_q);
        this.func_149715_a(1.0F);
        this.func_149722_s();
        setRegistryName("inf_magic_light");
        this.func_149663_c("inf_magic_light");
    }

    @Override
    public boolean func_149703_v() {
        return true;
    }


    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // Returns the shared field_185506_k box whatever the state or position, so every instance
        // reports the same bounds here.
        return field_185506_k;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only this branch acts on the block; otherwise false is returned, reporting the use as
        // not handled.
        if (player.func_70093_af()){
            world.func_175698_g(pos);
            // Removal and the sound run on either side, but particles are spawned only when
            // field_72995_K is true.
            if (world.field_72995_K){
                for (int i =0; i < 7; i++) {
                    // Each axis adds 0.5 plus a random value in [0, 0.5), so for a block at x = 10
                    // a particle's x falls in [10.5, 11.0), inside the upper, positive-corner
                    // quarter of the block rather than around its centre.
                    double ParticleX = pos.func_177958_n() + 0.5f + world.field_73012_v.nextDouble() * 0.5;
                    double ParticleY =  pos.func_177956_o() + 0.5f + world.field_73012_v.nextDouble() * 0.5;
                    double ParticleZ = pos.func_177952_p() + 0.5f + world.field_73012_v.nextDouble() * 0.5;
                    // The eleventh argument is 0.2 plus up to 2.0 random, so it varies per
                    // particle from 0.2 to just under 2.2.
                    ParticlePrefab.CustomColor(world, "main_light", ParticleX , ParticleY, ParticleZ, 0F, 0.1F, 0F, 30,0, 0.2f + world.field_73012_v.nextFloat() * 2.0F, 0F, Color.WHITE, Color.WHITE);
                }
            }
            // The sound is placed at the block's integer coordinates without the 0.5 offset used
            // for the particles.
            world.func_184134_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), Sounds.Spellcast1, SoundCategory.MASTER, 0.7f, 1.2f, false);
            return true;
        }
        else return false;
    }

    @Override
    public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
    {
        // Skip the default destroy particles while this block is still in place.
        if(world.func_180495_p(pos).func_177230_c() == this) return true;
        // The default effects run only once the block at pos is no longer this one.
        return super.addDestroyEffects(world, pos, manager);
    }

        @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Every placement gets a fresh tile entity built with -1.
        return new TileEntityMagicLight(-1);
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
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // ENTITYBLOCK_ANIMATED means no baked model is used, so the block's look comes from its
        // tile entity's rendering.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }


}
