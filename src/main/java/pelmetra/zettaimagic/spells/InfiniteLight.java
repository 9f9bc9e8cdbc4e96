/*
 * Places a magic light block where the caster points. cast first ray-traces blocks up to the range
 * property times the range upgrade. On a block hit the light goes in the cell next to the struck
 * face; otherwise it goes at a point range blocks along func_70040_Z from the caster. The block is
 * only set when field_72995_K is false, and its TileEntityTimer gets a lifetime of -1. Whenever
 * the chosen cell passes func_175623_d, the sound plays and cast returns true on either side;
 * otherwise cast returns false.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.ItemArtefact;
import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.tileentity.TileEntityTimer;
import electroblob.wizardry.util.RayTracer;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;

public class InfiniteLight extends Spell {
    public InfiniteLight() {
        super("zettaimagic", "infinite_light", SpellActions.POINT, false);
        addProperties("range", "duration");
    }

    @Override
    public boolean requiresPacket(){
        return false;
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers ){
        // For example, a range property of 10 with a range_upgrade modifier of 1.5 gives a trace
        // of 15 blocks.
        double range = getProperty("range").floatValue() * modifiers.get(WizardryItems.range_upgrade);
        RayTraceResult rayTrace = RayTracer.standardBlockRayTrace(world, caster, range, false);
        if(rayTrace != null && rayTrace.field_72313_a == RayTraceResult.Type.BLOCK){
            // func_177972_a steps one block from the hit block towards the struck face
            // field_178784_b, so the light lands on the open side of the surface rather than
            // inside the block.
            BlockPos pos = rayTrace.func_178782_a().func_177972_a(rayTrace.field_178784_b);
            // If this cell fails func_175623_d, cast falls through to return false without trying
            // the look-vector fallback.
            if(world.func_175623_d(pos)){

                if (!world.field_72995_K){
                    world.func_175656_a(pos, WizardryBlocks.magic_light.func_176223_P());

                    // The tile entity is looked up only after the block is placed. The instanceof
                    // check skips the lifetime step when the block at pos carries no
                    // TileEntityTimer.
                    TileEntity tileentity = world.func_175625_s(pos);

                    if (tileentity instanceof TileEntityTimer) {
                        int lifetime = ItemArtefact.isArtefactActive(caster, WizardryItems.charm_light) ? -1 : (int)(getProperty("duration").floatValue() * modifiers.get(WizardryItems.duration_upgrade));

                        // The light never expires
                        ((TileEntityTimer)tileentity).setLifetime(-1);
                    }
                }
                world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.MASTER, 0.7f, 1.2f, false);
                return true;
            }
        }else{
            // With no block hit, the target is the floored position plus look vector × range. The
            // BlockPos constructor floors it, so -3.2 becomes -4.
            double x = Math.floor(caster.field_70165_t) + caster.func_70040_Z().field_72450_a * range;
            // Only y adds eyeHeight. For x, a caster at 10.7 looking with x component 0.5 and
            // range 15 gets 10 + 7.5 = 17.5, which lands in block 17.
            double y = Math.floor(caster.field_70163_u) + caster.eyeHeight + caster.func_70040_Z().field_72448_b * range;
            double z = Math.floor(caster.field_70161_v) + caster.func_70040_Z().field_72449_c * range;
            BlockPos pos = new BlockPos(x, y, z);
            if(world.func_175623_d(pos)){
                if (!world.field_72995_K){
                    world.func_175656_a(pos, WizardryBlocks.magic_light.func_176223_P());

                    TileEntity tileentity = world.func_175625_s(pos);

                    if (tileentity instanceof TileEntityTimer) {
                        int lifetime = ItemArtefact.isArtefactActive(caster, WizardryItems.charm_light) ? -1 : (int)(getProperty("duration").floatValue() * modifiers.get(WizardryItems.duration_upgrade));

                        // The light never expires
                        ((TileEntityTimer)tileentity).setLifetime(-1);
                    }
                }
                world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.MASTER, 0.7f, 1.2f, false);
                return true;
            }
        }
        // This is reached when the chosen cell in either branch fails func_175623_d.
        return false;
    }
}
