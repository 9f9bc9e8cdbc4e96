/*
 * Gambles on the mana in the held item. Each cast rolls a number from 0 to 5, and only a roll of 1
 * adds 550 mana to a held mana-storing item, capped at its capacity. Every other roll plays
 * failure feedback (sound, status message, arm swing, sparkles) and changes nothing. A roll of 1
 * with any other item in the hand does nothing at all, and cast returns true in all three cases.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.IManaStoringItem;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.ParticleBuilder;
import electroblob.wizardry.util.SpellModifiers;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;

public class ManaAwakening extends Spell {

    public ManaAwakening(String modID, String name, EnumAction action, boolean isContinuous)
    {
        // The three values given to soundValues set how the later playSound calls in cast sound.
        super(modID, name, action, isContinuous);
        this.soundValues(1.0f, 1.0f, 0.4f);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        // A new Random is made for each cast instead of using the world's generator, so the client
        // and the server each draw their own roll.
        Random rand = new Random();
        // nextInt(6) yields 0 to 5, so the mana branch runs on one roll in six, about 17 percent
        // of casts.
        int n = rand.nextInt(6);

        //random luck

            if (n != 1) {
                // Failure branch, taken on five rolls out of six.
                playSound(world, caster, ticksInUse, -1, modifiers);
                // Sent by the server alone, whose roll is the one that decides the mana.
                if (!world.field_72995_K) caster.func_146105_b(new TextComponentString("\u0412\u00a74You lost Mana..."), true);
                caster.func_184609_a(hand);
                // Ten sparkles at random points up to one block away on x and z and 0.5 to 1.5
                // blocks above the feet, each moving upward at 0.1.
                for(int i = 0; i < 10; ++i) {
                double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                double y = caster.field_70163_u + 0.5D + world.field_73012_v.nextDouble();
                double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                ParticleBuilder.create(ParticleBuilder.Type.SPARKLE).pos(x, y, z).vel(0.0D, 0.1D, 0.0D).clr(0.6F, 0.6F, 1.0F).spawn(world);
                }
                world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast1, SoundCategory.PLAYERS, 0.7f, 1.1f, false);
            } else if(caster.func_184586_b(hand).func_77973_b() instanceof IManaStoringItem){

                // The cast to IManaStoringItem is safe because the branch condition checked the
                // same held item.
                IManaStoringItem item = (IManaStoringItem) caster.func_184586_b(hand).func_77973_b();
                ItemStack itemstack = caster.func_184586_b(hand);

                if (!world.field_72995_K) {
                int maxn = 550;
                // Example: 800 stored with capacity 1000 gives 1350, which is over capacity, so
                // exactly 1000 is written; 300 stored gives 850, which is written as is.
                int newmana = item.getMana(itemstack) + maxn;

                    if(newmana > item.getManaCapacity(itemstack)) {
                        item.setMana(itemstack, item.getManaCapacity(itemstack));
                    } else {
                        item.setMana(itemstack, newmana);
                    }}

                playSound(world, caster, ticksInUse, -1, modifiers);
                ParticleBuilder.create(ParticleBuilder.Type.BUFF).entity(caster).clr(0.0f, 0.9372549f, 1.0f).spawn(world);
                if (!world.field_72995_K) caster.func_146105_b(new TextComponentString("\u0412\u00a7bYou feel like mana goes into your tool!"), true);
                // In this branch the sparkles are spawned on the client only.
                if(world.field_72995_K) {
                    for(int i = 0; i < 10; ++i) {
                        double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        double y = caster.field_70163_u + 0.5D + world.field_73012_v.nextDouble();
                        double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                        ParticleBuilder.create(ParticleBuilder.Type.SPARKLE).pos(x, y, z).vel(0.0D, 0.1D, 0.0D).clr(0.6F, 0.6F, 1.0F).spawn(world);
                    }
                }
                world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.MASTER, 0.5f, 1.4f, false);
                 caster.func_184609_a(hand);

            }
            // Returns true whatever the roll and whatever is held.
            return true;
        }
}
