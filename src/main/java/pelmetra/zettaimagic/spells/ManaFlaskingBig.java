package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.ParticleBuilder;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;

/**
 * Same as the other flasking spells, except that each cast gives one large mana flask and an extra
 * buff particle is shown.
 */
public class ManaFlaskingBig extends Spell {

    public ManaFlaskingBig()
    {
        super("zettaimagic", "mana_flasking_big", SpellActions.THRUST, false);
        this.soundValues(1.0f, 1.0f, 0.4f);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers)
    {

        Item item = WizardryItems.large_mana_flask;
        // The flask is given on the server only, so the client makes no copy of its own. With a
        // full inventory it is dropped at the caster instead. Only the sparkles need the client.
        ItemStack flask = new ItemStack(item, 1);
        if (!world.field_72995_K && !caster.func_191521_c(flask)) caster.func_71019_a(flask, false);

        if(world.field_72995_K) {

            for(int i = 0; i < 10; ++i) {
                double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                double y = caster.field_70163_u + 0.5D + world.field_73012_v.nextDouble();
                double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                ParticleBuilder.create(ParticleBuilder.Type.SPARKLE).pos(x, y, z).vel(0.0D, 0.1D, 0.0D).clr(0.6F, 0.6F, 1.0F).spawn(world);
            }

            // One buff particle at the caster's feet, drifting upward, in the same colour as the
            // sparkles.
            ParticleBuilder.create(ParticleBuilder.Type.BUFF).pos(caster.field_70165_t,caster.field_70163_u,caster.field_70161_v).vel(0.0D, 0.1D, 0.0D).clr(0.6F, 0.6F, 1.0F).spawn(world);
        }
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7f, 1.2f, false);
        caster.func_184609_a(hand);
        // Always true, since the flask is either added or dropped.
        return true;
    }
}
