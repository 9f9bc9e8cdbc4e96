/*
 * Shared static helpers that the spell classes build their cast methods from: a catalyst check,
 * experience spending, failure penalties, scaling formulas for cost and talent, and scans of the
 * incantation word list. A typical cast calls canCast first. For each requested shape it then
 * calls the three-argument useMagic with a flag saying whether that shape matches, so only the
 * matching branch spends experience, and it finishes with failCast. Talent lives on the catalyst
 * stack's tag: canCast reads and seeds it, and the spells raise it through Selestia.addTalent.
 */
package pelmetra.zettaimagic.mod.spells;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Enchanter;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.constants.Runic;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;

public abstract class Spell implements Runic{	
	/**
	 * Base factor that spells multiply by prop.duration() before passing the product to
	 * Solver.asTicks; prop.duration() 2 gives 30.
	 */
	public static final double duration = 15.0D;

	/**
	 * Multiplies basevalue by each prop in turn and truncates once at the end, so 1.4 with 2 and
	 * 1.5 gives 4.2 and returns 4.
	 */
	public static int calcPropertyAddition(double basevalue, double... props) {
		for (double prop: props) {
			basevalue *= prop;
		}
		return (int) basevalue;
	}
	
	/**
	 * Truncated mean of power, range and duration; 1, 2 and 2 sum to 5, 5 / 3 is about 1.67, and
	 * the result is 1.
	 */
	public static int calcTalentAddition(SpellProperties prop) {
		double sum = 0D;
		sum += prop.power() + prop.range() + prop.duration();
		return (int)(sum / 3D);
	}
	
	/**
	 * Truncated mean; with no values, 0 / 0 gives NaN, which the int cast turns into 0.
	 */
	public static int calcTalentAddition(double... props) {
		double sum = 0D;
		for (double prop: props) {
			sum += prop;
		}
		return (int)(sum / props.length);
	}
	
	/**
	 * Checks whether the player holds a catalyst whose talent level is high enough for the spell.
	 * A catalyst without talent data is initialised with zero talent and the player as owner.
	 * @return true if player is able to use magic
	 */
	public static boolean canCast(PlayerEntity player, int spellLevel) {
		ItemStack stack = Selestia.getAnyCatalyst(player);

		if (stack == null) {
			return false;	
		}
		
		// With a Talent tag the result rests only on MagicCatalyst.getPseudoLevelOf, and the
		// refusal message is sent only when func_201670_d() on the player's world is false.
		if (Selestia.checkTag(stack, "Talent")) {
			if (MagicCatalyst.getPseudoLevelOf(Selestia.getTag(stack).func_74762_e("Talent")) >= spellLevel) {
				return true;
			} else if (!player.func_130014_f_().func_201670_d())
				Aterna.translateAndSay(player, true, "zettaimagic.magic.cant_cast");
			return false;
		} else Selestia.getTag(stack).func_74768_a("Talent", 0);
		
		// Here the catalyst had no Talent tag and has just been given 0, so only spell level 0 or
		// below passes; this refusal message skips the world check used above.
		if (!Selestia.checkTag(stack, "Owner")) {
			Selestia.getTag(stack).func_74778_a("Owner", player.func_200200_C_().getString());
		}
		
		if (0 < spellLevel) {
			Aterna.translateAndSay(player, true, "zettaimagic.magic.cant_cast");
			return false;
		} else return true;
	}
	
	private static void castSpellServer(World world, ServerPlayerEntity player, SpellProperties prop, @Nullable ItemStack stack, List<String> msg, List<SpellShape> shape) {	
		
	}
	
	private static void castSpellClient(World world, ClientPlayerEntity player, List<String> msg) {
		
	}

	/**
	 * Enchants only when both the count of exact rune matches and talent are positive, and the
	 * count itself goes to Enchanter.enchantItem, so two copies of the rune pass 2.
	 */
	protected static boolean enchantItemWith(ServerPlayerEntity player, ItemStack stack, int talent, String rune, List<String> msg, Enchantment enchant) {
		int match = matches(msg, rune);
		if (enchanted(match, talent)) {
			Enchanter.enchantItem(player, stack, match, enchant);
			return true;
		}
		return false;
	}
	
	/**
	 * Applies the failure penalty, scaled by the spell's properties, unless the shapes match NONE.
	 */
	public static void failCast(ServerPlayerEntity player, List<SpellShape> shapes, SpellProperties prop) {
		// Penalty cost is 2 × range × power × duration, truncated; range 1, power 2 and duration
		// 1.5 give 6.
		if (!SpellShape.NONE.hasAny(shapes))
			failMagic(player, (int)(2D * prop.range() * prop.power() * prop.duration()));
	}
	
	/**
	 * Spends the given amount of experience unless the player is in creative mode.
	 * @return false if the player does not have enough experience
	 */
	public static boolean useMagic(ServerPlayerEntity player, int cost) {
		if (useSimpleMagic(player, cost) == true) {
			if (!player.func_184812_l_())
				player.func_195068_e(-cost);
		}
		else {
			return false;
		}
		return true;
	}
	
	/**
	 * When state is false useSimpleMagic fails, nothing is spent and false is returned; spells
	 * pass a shape comparison here so a branch runs only for its own shape.
	 */
	public static boolean useMagic(ServerPlayerEntity player, int cost, boolean state) {
		if (useSimpleMagic(player, cost, state) == true) {
			if (!player.func_184812_l_())
				player.func_195068_e(-cost);
		}
		else {
			return false;
		}
		return true;
	}
	
	/**
	 * Each penalty grows by cost / 10 in float math: cost 6 gives 6.6 for the first effect, 1.6
	 * for func_70097_a and 0.8 for func_75113_a. The later effects test func_75116_a() after that
	 * call.
	 */
	public static void failMagic(ServerPlayerEntity player, int cost) {
		Alchemy.apply(player, Effects.field_76431_k, Solver.asTicks(6F + cost / 10F));
		player.func_70097_a(DamageSource.field_76376_m, 1F + cost / 10F);
		player.func_71024_bL().func_75113_a(0.2F + cost / 10F);
		if (player.func_71024_bL().func_75116_a() < 7) {
			Alchemy.apply(player, Effects.field_76440_q, Solver.asTicks(5F + cost / 10F));
			if (player.func_71024_bL().func_75116_a() < 5) {
				Alchemy.apply(player, Effects.field_76437_t, Solver.asTicks(5.31F + cost / 10F));
			}
		}
	}
	
	private static boolean useMagicUnSafe(ServerPlayerEntity player, int cost) {
		if (useSimpleMagic(player, cost) == true) {
			if (!player.func_184812_l_())
				player.func_195068_e(-cost);
		}
		else {
			Aterna.translateAndSay(player, false, "zettaimagic.magic.spelled_wrong");
			Alchemy.apply(player, ZettaiEffects.MAGIC_POISON.get(), Solver.asTicks(12D), 1);
			return false;
		}
		return true;
	}
	
	private static boolean useMagicUnSafe(ServerPlayerEntity player, int cost, boolean state) {
		if (useSimpleMagic(player, cost, state) == true) {
			if (!player.func_184812_l_())
				player.func_195068_e(-cost);
		}
		else {
			Aterna.translateAndSay(player, false, "zettaimagic.magic.spelled_wrong");
			Alchemy.apply(player, ZettaiEffects.MAGIC_POISON.get(), Solver.asTicks(12D), 1);
			return false;
		}
		return true;
	}
	
	private static boolean useSimpleMagic(ServerPlayerEntity player, int cost, boolean state) {
		if ((state && Enchanter.calcExp(player) >= cost)
				|| (state && player.func_184812_l_())) {
			return true;
		}  else return false;
	}
	
	private static boolean useSimpleMagic(ServerPlayerEntity player, int cost) {
		if (Enchanter.calcExp(player) >= cost
				|| player.func_184812_l_()) {
			return true;
		}  else return false;
	}
	
	private static boolean enchanted(Integer ench, Integer talent) {
		return ench > 0 && talent > 0;
	}
	
	/**
	 * index is 1-based: with three words, index 3 reads the last word and index 4 returns false.
	 * The test is a substring match, unlike the equality test of the overload without an index.
	 */
	protected static boolean containsRune(List<String> msg, int index, String contains) {
		if (msg.size() -1 >= index-1)
			return msg.get(index-1).contains(contains);
		else
			return false;
	}
	
	private static boolean containsRune(List<String> msg, int index, String contains, String contains2) {
		if (!(msg.size() -1 >= index-1 && msg.size() -1 >= index))
			return false;
		else
			return msg.get(index-1).contains(contains) && msg.get(index).contains(contains2);
	}
	
	protected static boolean containsRune(List<String> msg, String contains) {
		return msg.contains(contains);
	}
	
	private static boolean containsRune(List<String> msg, String contains, String contains2) {
		return msg.contains(contains) && msg.contains(contains2);
	}
	
	/**
	 * Counts elements equal to match, not ones that only contain it; for a, ab, a and match a the
	 * result is 2.
	 */
	protected static int matches(List<String> msg, String match) {
		int count = 0;
		for (String x: msg) {
			if (x.equals(match)) {
				count++;
			}
		}
		return count;
	}
}
