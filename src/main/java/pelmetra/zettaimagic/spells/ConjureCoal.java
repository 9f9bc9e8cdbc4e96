/*
 * Spell that gives the caster one Items.field_151044_h on each cast, with a green particle puff
 * and a sound. All the work is in cast: the item is handed out where field_72995_K is false,
 * particles appear where it is true, and the sound and func_184609_a run on both sides. No cost or
 * condition is checked.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ConjureCoal extends Spell{

    public ConjureCoal() {
        super("zettaimagic", "conjure_coal", SpellActions.THRUST, false);
        this.soundValues(1, 1, 0.4f);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        Item ITEM = Items.field_151044_h;
        // Given on the server only, so the client makes no copy of its own. With a full
        // inventory the item is dropped at the caster instead.
        ItemStack stack = new ItemStack(ITEM, 1);
        if (!world.field_72995_K && !caster.func_191521_c(stack)) caster.func_71019_a(stack, false);

                if (world.field_72995_K) {
                    // Ten particles fill a box around the caster: x and z are offset by [-1, 1)
                    // and y by [0.5, 1.5), so a draw of 0.25 gives x = posX + 0.5 - 1 = posX -
                    // 0.5. The last argument is a fresh random value in [-0.5, 0.5).
                    for (int i = 0; i < 10; i++) {
                        double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        double y = caster.field_70163_u + 0.5D + world.field_73012_v.nextDouble();
                        double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        ParticlePrefab.CustomSuperExtended(world, "element_particle", x, y, z, 0.0F, 0.0F, 0.0F, 25, 0.0F, 0.8F, 0.0F, 1.0F, 0.0F, (float)Math.random()-0.5F, Color.GREEN, Color.GREEN);
                    }
                }
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7F, 1.2F, false);
        caster.func_184609_a(hand);
        // True is returned on every call, including when the stack had to be dropped because the
        // inventory was full.
        return true;
    }

}
