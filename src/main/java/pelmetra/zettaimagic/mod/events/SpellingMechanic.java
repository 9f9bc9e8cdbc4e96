/*
 * Turns chat messages into spells. The server handler lowercases a message and splits it into
 * clauses. It then charges the player, checks their catalysts and casts each spell whose required
 * words appear in a clause; after the last clause it echoes the message and cancels the chat
 * event. The client handler only plays particles and sounds for the element words it finds. A
 * message counts as magic only when one of its words is exactly arcana, flame, water, earth, wind
 * or void. No state is kept between calls: everything comes from the event, the player and their
 * held items.
 */
package pelmetra.zettaimagic.mod.events;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.math.NumberUtils;

import pelmetra.zettaimagic.api.events.EventsBase;
import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Enchanter;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.api.utils.Wizard;
import pelmetra.zettaimagic.mod.constants.Runic;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.constants.special.Infusable;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;
import pelmetra.zettaimagic.mod.spells.Spell;
import pelmetra.zettaimagic.mod.spells.list.arcana.ExperienceBottling;
import pelmetra.zettaimagic.mod.spells.list.arcana.MageHand;
import pelmetra.zettaimagic.mod.spells.list.arcana.MinorRepair;
import pelmetra.zettaimagic.mod.spells.list.arcana.Repair;
import pelmetra.zettaimagic.mod.spells.list.earth.Defence;
import pelmetra.zettaimagic.mod.spells.list.earth.Haste;
import pelmetra.zettaimagic.mod.spells.list.earth.MiningFortune;
import pelmetra.zettaimagic.mod.spells.list.earth.ToolCreation;
import pelmetra.zettaimagic.mod.spells.list.flame.FireInfusion;
import pelmetra.zettaimagic.mod.spells.list.flame.Ignition;
import pelmetra.zettaimagic.mod.spells.list.flame.Spark;
import pelmetra.zettaimagic.mod.spells.list.materia.Enchanting;
import pelmetra.zettaimagic.mod.spells.list.materia.Invisibility;
import pelmetra.zettaimagic.mod.spells.list.materia.NightVision;
import pelmetra.zettaimagic.mod.spells.list.water.WaterHealing;
import pelmetra.zettaimagic.mod.spells.list.water.WaterInfusion;
import pelmetra.zettaimagic.mod.spells.list.wind.BoostOLegs;
import pelmetra.zettaimagic.mod.spells.list.wind.FallCancel;
import pelmetra.zettaimagic.mod.spells.list.wind.Flight;
import pelmetra.zettaimagic.mod.spells.list.wind.Slowfall;
import pelmetra.zettaimagic.mod.spells.list.wind.SpeedOWinds;
import pelmetra.zettaimagic.mod.spells.list.wind.WindBoost;

/**
 * Both handlers are static, so the class is subscribed to the event bus for the zettaimagic mod id
 * without creating an instance.
 */
@Mod.EventBusSubscriber(modid = "zettaimagic")
public class SpellingMechanic extends EventsBase implements Runic
{

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void ServerChatEvent(ServerChatEvent event)
	{
		// Proceeds only when the player's world answers false to func_201670_d, the same check the
		// client handler requires to be true.
		if (!event.getPlayer().func_71121_q().func_201670_d()) {
			// This whole-message word list is used only for the magic test; casting works on the
			// clause lists built below.
			List<String> splited = Arrays.asList(event.getMessage().toLowerCase().split(" "));
			// Splitting on " and" leaves a leading space on each later clause, so "flame and wind"
			// becomes "flame" and " wind", and splitting " wind" on spaces yields an empty first
			// word.
			List<String> sentences = Lists.newArrayList(event.getMessage().toLowerCase().split(" and"));
			for(int i = 0; i < sentences.size(); i++) {
				String s = sentences.get(i);
				// Trace for "flame and ignite and wind rune": the clauses are "flame", " ignite"
				// and " wind rune". At i=0 " ignite" has no element word, so it is merged into
				// "flame  ignite" and removed. At i=1 " wind rune" has no next clause, leaving two
				// clauses.
				String next = i + 1 < sentences.size() ? sentences.get(i+1) : null;
				// A following clause is merged into this one only when none of its words is one of
				// the six element names.
				if(next != null && !isMagicMessage(Arrays.asList(next.split(" ")))) {
					sentences.set(i, s+" "+next);
					sentences.remove(i+1);
				}
			}
			ServerPlayerEntity player = event.getPlayer();
			if(isMagicMessage(splited)) {
				// One unit of magic is charged before any catalyst check, so a player who then
				// fails the catalyst test has still paid. When the charge fails, only the fail2
				// message is sent and the chat goes through.
				if (useMagic(event.getPlayer(), 1)) {
					ItemStack catalyst = Selestia.getAnyCatalyst(player);
					// Returning here skips cancel(event), so the chat message is still broadcast.
					if(catalyst == null) {
						Aterna.translateAndSay(player, true, "zettaimagic.magic.spell_cats_no");
						return;
					}
					// Only for this one item type is a single unit of the catalyst stack consumed
					// per cast; other catalysts are kept.
					if(catalyst.func_77973_b() == Items.field_196128_bn)
						catalyst.func_190918_g(1);
					ItemStack itemStack = Enchanter.getItemOfHands(player);
					if(itemStack != null) {
						// Infusing an uninfused held item takes precedence over every spell: the
						// raw, unsplit message is handed to Infusable.infuse and no clause is
						// cast.
						if(Infusable.isInfusable(itemStack)) {
							if(!Infusable.isInfused(itemStack)) {
								Infusable.infuse(player, itemStack, event.getMessage());
								return;
							}
						}
					}
					for(String sentence : sentences) {
						List<String> msg = Lists.newArrayList(sentence.split(" "));
						// Only one trailing mark is stripped per word, so "wind!" becomes "wind"
						// before the exact-word checks below.
						List<String> remove = Arrays.asList(",","!","?");
						for(String s : msg) {
							for(String to : remove) {
								if(s.endsWith(to)) {
									// indexOf finds the first equal word, and earlier duplicates
									// have already been replaced. With "wind, wind," the second
									// pass therefore edits index 1.
									msg.set(msg.indexOf(s), s.substring(0, s.length()-1));
								}
							}
						}
						// This exchange runs before the catalyst count check, passing the
						// main-hand and off-hand stacks, and ends the handler without the closing
						// message or cancel.
						if(hasRune(msg, "arcana") && hasRune(msg, "create", "mana", "stream") && hasRune(msg,"move", "knowledge")) {
							MagicCatalyst.exchangeKnowledge(player.func_184614_ca(), player.func_184592_cb());
							return;
						}
						// The count is rechecked for every clause. Returning here also drops the
						// remaining clauses, the closing message and the cancel.
						int count = Selestia.countCatalysts(player);
						if (count > 1) {
							Aterna.translateAndSay(player, true, "zettaimagic.magic.spell_disrupt");
							return;
						}
						if (count < 1) {
							Aterna.translateAndSay(player, true, "zettaimagic.magic.spell_cats_no");
							return;
						}
						// Each clause gets its own shape list and, per element, its own
						// SpellProperties, so two clauses can cast with different shapes.
						List<SpellShape> shapes = calcSpellShapes(msg);
						ServerWorld world = player.func_71121_q();
						// The element blocks are independent ifs, so a clause naming several
						// elements runs each block, and within a block every matching spell fires.
						if(msg.contains("arcana")) {
							SpellProperties spell = SpellProperties.create(msg,"arcana");
							if(hasRune(msg, "reveal", "mana")) {
								Aterna.translateAndSay(player, true, "zettaimagic.magic.exp_count", Enchanter.calcExp(player));
							}
							if(hasRune(msg, "support", "structure", "object")) {
								MinorRepair.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "rebuild", "object", "structure")) {
								Repair.cast(world, player, spell, msg, shapes);
							}
							// The fourth word of the clause is parsed as an integer and stored as
							// the catalyst's "Talent" value. Negative values, a missing fourth word
							// and one that is not an integer are ignored.
							if(player.func_211513_k(4) && player.func_184812_l_() && hasRune(msg, "move", "inscribe")) {
								if(msg.size() > 3 && NumberUtils.toInt(msg.get(3), -1) >= 0) {
									Selestia.getTag(catalyst).func_74768_a("Talent", Integer.parseInt(msg.get(3)));
								}
							}
							if(hasRune(msg, "reveal", "motion", "life")) {
									MageHand.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "move", "seal", "mana")) {
									ExperienceBottling.cast(world, player, spell, msg, shapes);
							}
						}
						if(msg.contains("flame")) {
							SpellProperties spell = SpellProperties.create(msg,"flame");
							if (msg.contains("ignite")) {
								Spark.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "create")) {
								Ignition.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "infuse")) {
								FireInfusion.cast(world, player, spell, msg, shapes);
							}
						}
						if(msg.contains("water")) {
							SpellProperties spell = SpellProperties.create(msg,"water");
							if(hasRune(msg, "wrap")) {
								WaterHealing.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "infuse")) {
								WaterInfusion.cast(world, player, spell, msg, shapes);
							}
						}
						if(msg.contains("earth")) {
							SpellProperties spell = SpellProperties.create(msg,"earth");
							if(hasRune(msg, "create")) {
								ToolCreation.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "wrap")) {
								Defence.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "infuse", "form", "life") && hasRune(msg, "mana")) {
								Haste .cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "reveal", "object", "source")) {
								MiningFortune.cast(world, player, spell, msg, shapes);
							}
						}
						if(msg.contains("wind")) {
							SpellProperties spell = SpellProperties.create(msg,"wind");
							if(hasRune(msg, "infuse")) {
								SpeedOWinds.cast(world, player, spell, msg, shapes);
							}
							// "wind wrap" casts BoostOLegs, but adding "support" switches it off
							// so that "wind support wrap" casts only FallCancel.
							if(hasRune(msg, "wrap") && !hasRune(msg, "support")) {
								BoostOLegs.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "support", "way")) {
								Slowfall.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "boost", "into","air")) {
								WindBoost.cast(world, player, spell, msg, shapes);
							}
							// "wind support stream way" satisfies both Slowfall and Flight, and
							// both are cast.
							if(hasRune(msg, "support", "wrap")) {
								FallCancel.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "support", "stream")) {
								Flight.cast(world, player, spell, msg, shapes);
							}
						}
						if(msg.contains("void")) {
							SpellProperties spell = SpellProperties.create(msg,"void");
							if(hasRune(msg, "inscription")) {
								Enchanting.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "hide")) {
								Invisibility.cast(world, player, spell, msg, shapes);
							}
							if(hasRune(msg, "reveal", "darkness")) {
								NightVision.cast(world, player, spell, msg, shapes);
							}
						}
					}
					// Reached only after every clause is processed; the whole message is echoed
					// through the color key and the original chat is cancelled.
					Aterna.translateAndSay(player, true, "zettaimagic.magic.color", event.getMessage());
					cancel(event);
				} else {
					Aterna.translateAndSay(player, true, "zettaimagic.magic.fail2");
				}
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void ClientChatEvent(ClientChatEvent event)
	{
		// The client side does not split on " and", so effects reflect every element word anywhere
		// in the message.
		String orig = event.getOriginalMessage().toLowerCase();
		// Arrays.asList gives a fixed-size list; set in the loop below is allowed, but adding or
		// removing words would throw.
		List<String> msg = Arrays.asList(orig.split(" "));
		List<String> remove = Arrays.asList(",","!","?");
		for(String s : msg) {
			for(String to : remove) {
				if(s.endsWith(to)) {
					msg.set(msg.indexOf(s), s.substring(0, s.length()-1));
				}
			}
		}
		if(isMagicMessage(msg)) {
			ClientPlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			World world = Minecraft.func_71410_x().field_71441_e;
			if(entity != null && world != null) {
				if(world.func_201670_d()) {
					// Circle effects are centred at the player's x and z with y raised by
					// func_70047_e.
					Vector3d vec = new Vector3d(entity.func_226277_ct_(), (entity.func_226278_cu_() + entity.func_70047_e()), entity.func_226281_cx_());
					ItemStack catalyst = Selestia.getAnyCatalyst(entity);
					if (catalyst == null) return;
					// When func_184811_cZ().func_185141_a is true for the catalyst's item, no
					// effects are shown.
					if(entity.func_184811_cZ().func_185141_a(catalyst.func_77973_b())) {
						return;
					}
					// As on the server, each element word adds its own effect, so "flame water"
					// draws two circles and plays two sounds.
					if(msg.contains("arcana")) {
						IParticleData data = ZettaiParticles.MAGIC.get();
						Vector3d pos = entity.func_213303_ch();
						pos = pos.func_72441_c(0, entity.func_70047_e(), 0);
						Wizard.createRandomly(world, data, pos, 15, 1.5D);
						Aterna.playSound(SoundEvents.field_187802_ec, 1.2F, 1.5F);
					}
					if(msg.contains("flame")) {
						IParticleData data = ParticleTypes.field_197631_x;
						Wizard.createCircle(world, data, vec, 1.2F, 2);
						Aterna.playSound(SoundEvents.field_187643_bs, 1.2F);
					}
					if(msg.contains("water")) {
						IParticleData data = ParticleTypes.field_197618_k;
						Wizard.createCircle(world, data, vec, 1.2F, 2);
						Aterna.playSound(SoundEvents.field_203283_jd, 0.8F);
					}
					if(msg.contains("earth")) {
						IParticleData data = ParticleTypes.field_197632_y;
						Wizard.createCircle(world, data, vec, 1.2F, 2);
						Aterna.playSound(SoundEvents.field_187542_ac, 1.0F, 0.7F);
					}
					if(msg.contains("wind")) {
						IParticleData data = ParticleTypes.field_197613_f;
						Wizard.createCircle(world, data, vec, 1.2F, 2);
						Aterna.playSound(SoundEvents.field_187730_dW, 0.7F, 0.6F);
					}
					if(msg.contains("void")) {
						IParticleData data = ZettaiParticles.INSCRIPTION.get();
						if(hasRune(msg, "inscription")) {
							if(hasRune(msg, "write")) {
								Wizard.createWaves(world, data, vec, 1.2F, 1, 2);
								Wizard.createCircle(world, data, vec, 1.2F, 2);
								Aterna.playSound(SoundEvents.field_190021_aL, 0.7F);
							}
							if(hasRune(msg, "destruction")) {
								Wizard.createCircle(world, data, vec, 1.2F, 1);
								Aterna.playSound(SoundEvents.field_190021_aL, 0.7F);
							}
						} else {
							// Without "inscription" a void word draws one wider circle, radius 1.5
							// instead of 1.2, with no sound.
							Wizard.createCircle(world, data, vec, 1.5D, 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "NaN", "Infinity" and "1e3". A null
	 * value throws NullPointerException, which is not caught.
	 */
	public static boolean isNumeric(String value) {
		try {
			Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	// Util

	private static boolean enchantItemWith(ServerPlayerEntity player, ItemStack stack, int enchantability, String rune,
										   List<String> msg, Enchantment enchantment) {
		// The rune must equal whole words. "void inscription inscription" with rune "inscription"
		// gives 2, which is passed on to Enchanter.enchantItem.
		int match = matches(msg, rune);
		if (enchanted(match, enchantability)) {
			Enchanter.enchantItem(player, stack, match, enchantment);
			return true;
		}
		return false;
	}

	public static boolean useMagic(ServerPlayerEntity player, int cost) {
		return Spell.useMagic(player, cost);
	}

	/**
	 * Both overloads only forward to Spell.useMagic, keeping the cost and state rules there.
	 */
	public static boolean useMagic(ServerPlayerEntity player, int cost, boolean state) {
		return Spell.useMagic(player, cost, state);
	}

	private static boolean isMagicMessage(String s) {
		return s.equals("arcana") || s.equals("flame") || s.equals("water") || s.equals("earth") || s.equals("wind") || s.equals("void");
	}

	private static boolean isMagicMessage(List<String> msg) {
		for(String s : msg) {
			if (s.equals("arcana") || s.equals("flame") || s.equals("water") || s.equals("earth") || s.equals("wind") || s.equals("void"))
				return true;
		}
		return false;
	}

	/**
	 * On success the cost is taken from the player through func_195068_e with a negated value,
	 * unless func_184812_l_ holds, in which case it is free.
	 */
	private static boolean useMagicUnSafe(ServerPlayerEntity player, int cost) {
		if(useSimpleMagic(player, cost)) {
			if(!player.func_184812_l_()) {
				player.func_195068_e(-cost);
			}
			return true;
		}
		Aterna.translateAndSay(player, false, "zettaimagic.magic.spelled_wrong");
		// A failed attempt both warns the player and applies MAGIC_POISON for Solver.asTicks(12.0)
		// ticks with 1 as the last argument.
		Alchemy.apply(player, ZettaiEffects.MAGIC_POISON.get(), Solver.asTicks(12.0), 1);
		return false;
	}

	private static boolean useMagicUnSafe(ServerPlayerEntity player, int cost, boolean state) {
		if(useSimpleMagic(player, cost, state)) {
			if(!player.func_184812_l_()) {
				player.func_195068_e(-cost);
			}
			return true;
		}
		Aterna.translateAndSay(player, false, "zettaimagic.magic.spelled_wrong");
		Alchemy.apply(player, ZettaiEffects.MAGIC_POISON.get(), Solver.asTicks(12.0), 1);
		return false;
	}

	/**
	 * When state is false, only players for whom func_184812_l_ holds pass; the others fail
	 * whatever their experience.
	 */
	private static boolean useSimpleMagic(ServerPlayerEntity player, int cost, boolean state) {
		if (player.func_184812_l_()) {
			return true;
		} else if (state && Enchanter.calcExp(player) >= cost) {
			return true;
		}
		return false;
	}
	private static boolean useSimpleMagic(ServerPlayerEntity player, int cost) {
		if (player.func_184812_l_()) {
            return true;
        } else if (Enchanter.calcExp(player) >= cost) {
            return true;
        }
		return false;
	}

	/**
	 * Both arguments are unboxed, so a null Integer throws NullPointerException, and zero or a
	 * negative value for either gives false.
	 */
	private static boolean enchanted(Integer ench, Integer enchantability) {
		return ench > 0 && enchantability > 0;
	}

	// Common Utils

	private static boolean hasRune(List<String> msg, int index, String rune) {
		// The index counts from 1 and is matched by substring, so index 2 with rune "ire" matches
		// a second word "fire".
		if(msg.size()-1 >= index-1)
			return msg.get(index-1).contains(rune);
		else return false;
	}

	private static boolean hasRune(List<String> msg, int index, String rune, String rune2) {
		// Needs words at index and index+1 (1-based), testing them in that order, so the two runes
		// must stand next to each other.
		if(msg.size()-1 >= index-1 && msg.size()-1 >= index)
			return msg.get(index-1).contains(rune) && msg.get(index).contains(rune2);
		else return false;
	}
	
	/**
	 * Unlike the index overloads, these test for an exact word anywhere in the list, in any order.
	 */
	private static boolean hasRune(List<String> msg, String rune) {
		return msg.contains(rune);
	}

	private static boolean hasRune(List<String> msg, String rune, String rune2) {
		return msg.contains(rune) && msg.contains(rune2);
	}
	
	private static boolean hasRune(List<String> msg, String rune, String rune2, String rune3) {
		return msg.contains(rune) && msg.contains(rune2) && msg.contains(rune3);
	}

	/**
	 * Counts exact, case-sensitive matches; an empty list gives 0.
	 */
	public static int matches(List<String> msg, String match) {
		int count = 0;
		for(String s : msg) {
			if(s.equals(match)) count++;
		}
		return count;
	}

	public static List<SpellShape> calcSpellShapes(List<String> msg) {
		// NONE is always first. The other shapes are appended at most once each, in the fixed
		// order SELF, AOE, RUNE, RAY, so a clause naming RAY and then SELF yields [NONE, SELF,
		// RAY].
		List<SpellShape> shapes = Lists.newArrayList(SpellShape.NONE);
		if(msg.contains(SpellShape.SELF.getName())) shapes.add(SpellShape.SELF);
		if(msg.contains(SpellShape.AOE.getName())) shapes.add(SpellShape.AOE);
		if(msg.contains(SpellShape.RUNE.getName())) shapes.add(SpellShape.RUNE);
		if(msg.contains(SpellShape.RAY.getName())) shapes.add(SpellShape.RAY);
		return shapes;
	}
}
