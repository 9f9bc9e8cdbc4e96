/*
 * Spell that swaps a single off-hand Items.field_151166_bC for one Items.field_151045_i. cast
 * reads the stack from caster.field_71071_by.field_70458_d and replaces the off-hand slot when the
 * check passes. Sparkle and buff particles show where field_72995_K is true, and a sound plays
 * whatever the outcome. The local Ready carries the outcome to the return value.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.ParticleBuilder;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;

public class ExchangeDiamond extends Spell{

    public ExchangeDiamond() {
        super("zettaimagic", "exchange_diamond", SpellActions.THRUST, false);
        this.soundValues(1, 1, 0.4f);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        // Ready stays false when func_190926_b reports the stack as empty, so that case returns
        // false without any message.
        boolean Ready = false;
        ItemStack stack = caster.field_71071_by.field_70458_d.func_184592_cb();
        Item ITEM = Items.field_151045_i;

        if(!stack.func_190926_b()) {
            // Only a stack of exactly one item passes: a count of 1 is swapped, while a count of 2
            // fails the <= 1 test, goes to the message branch and is left untouched.
            if (stack.func_77973_b() == Items.field_151166_bC && stack.func_190916_E() <= 1) {
                caster.field_71071_by.field_70458_d.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);

                caster.field_71071_by.field_70458_d.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ITEM, 1));
                Ready = true;
            } else {
                if (world.field_72995_K) {
                    // The warning is shown only where field_72995_K is true.
                    caster.func_146105_b(new TextComponentString("В§4I need One Emerald in off hand!"), true);
                }
                Ready = false;
            }
        }
                // The particles and the sound below run even when no exchange took place.
                if (world.field_72995_K) {
                    for (int i = 0; i < 10; i++) {
                        double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        double y = caster.field_70163_u + 0.5D + world.field_73012_v.nextDouble();
                        double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        ParticleBuilder.create(ParticleBuilder.Type.SPARKLE).pos(x, y, z).vel(0, 0.1, 0)
                                .clr(0.6f, 0.6f, 1.0f).spawn(world);
                    }
                    ParticleBuilder.create(ParticleBuilder.Type.BUFF).pos(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v).vel(0,0,0)
                            .clr(1.0f, 1.0f, 1.0f).spawn(world);
                }
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7F, 1.2F, false);

        // The result mirrors Ready, so it is true only after the off-hand slot was replaced.
        if(Ready == true) {
            return true;
        }
        else {return false;}
    }

}
