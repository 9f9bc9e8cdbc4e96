package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

/**
 * Spells cast by chat: the player, with 100 experience points, stands with a mob beside them (in
 * reach of "surrounding" at range 1) and one 3 blocks ahead (out of it, but on the ray).
 */
abstract class SpellTest extends GameTest {
    protected MobEntity beside;
    protected MobEntity ahead;

    /** Puts the mobs in place and gives the experience. */
    protected void arena() {
        player.func_195068_e(100);
        beside = mobAhead(0);
        beside.setPosition(player.func_226277_ct_() + 1.5D, player.func_226278_cu_(), player.func_226281_cx_());
        ahead = mobAhead(3);
    }

    /** A lump of coal lying on the ground, the distances given from the player. */
    protected ItemEntity itemAt(double dx, double dz) {
        ItemEntity item = new ItemEntity(player.func_71121_q(), player.func_226277_ct_() + dx, player.func_226278_cu_(), player.func_226281_cx_() + dz);
        item.func_92058_a(new ItemStack(Items.field_151044_h));
        player.func_71121_q().func_217376_c(item);
        return item;
    }

    protected int talent() { return player.func_184614_ca().func_196082_o().func_74762_e("Talent"); }

    /** Asserts the entity has the effect for the ticks given, at the amplifier given. */
    protected static void assertEffect(LivingEntity entity, Effect effect, int ticks, int amplifier) {
        EffectInstance instance = entity.getActivePotionEffect(effect);
        assertNotNull(instance, effect + " on " + entity.func_200200_C_().getString());
        assertEquals(ticks, instance.func_76459_b(), "ticks of " + effect);
        assertEquals(amplifier, instance.func_76458_c(), "amplifier of " + effect);
    }

    /** The same, on the caster, the mob beside and the mob ahead. */
    protected void assertEffectOnAll(Effect effect, int ticks, int amplifier) {
        for (LivingEntity entity : new LivingEntity[] {player, beside, ahead}) assertEffect(entity, effect, ticks, amplifier);
    }
}
