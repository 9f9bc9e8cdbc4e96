/*
 * Spawns magic-circle particle effects, and only in a client world: on the server side each method
 * returns without drawing. Teleport, Summon and Astrology draw one fixed circle at an entity with
 * hard-coded settings. The three CircleCreate overloads map a wizardry Element to a texture name
 * and a pair of colours, and they take offset, lifetime, size and rotation from the mod config.
 * These overloads differ only in where the coordinates come from: a living entity, a block
 * position, or raw x, y, z. All drawing goes through ParticlePrefab.MagicStatic.
 */
package pelmetra.zettaimagic.util.magic_lib;

import electroblob.wizardry.constants.Element;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pelmetra.zettaimagic.system.ConfigHandler;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class Mage {
	
	/**
	 * Java picks this overload at compile time when the argument's static type is EntityPlayer.
	 * Its body matches the Entity overload, so both draw the same green "leyline" circle.
	 */
	public static void Teleport(World world, EntityPlayer target) {
		// isRemote is true only in the client world, so a server-side call draws nothing.
		if (world.field_72995_K) {
			// The circle is drawn exactly at the entity's position with no height offset, unlike
			// Summon and Astrology, which add 0.1 to y. Its colours are the sorcery colour and
			// plain green.
			ParticlePrefab.MagicStatic(world, "leyline", target.field_70165_t, target.field_70163_u, target.field_70161_v, 0, 0, 0, 40, 0, 5, 1, 0, -10, 
					MagicColor.Sorcery, Color.GREEN, false);
		}
	}
	
	/**
	 * This overload is for a generic entity. Like the player overload, it ignores the circles
	 * config flag, so the effect appears even when CircleCreate circles are turned off.
	 */
	public static void Teleport(World world, Entity target) {
		if (world.field_72995_K) {
			ParticlePrefab.MagicStatic(world, "leyline", target.field_70165_t, target.field_70163_u, target.field_70161_v, 0, 0, 0, 40, 0, 5, 1, 0, -10, 
					MagicColor.Sorcery, Color.GREEN, false);
		}
	}
	
	/**
	 * Draws the "a_darkness" circle with the darkness colour in both slots, raised 0.1 above the
	 * entity's posY. The float widens to double when added.
	 */
	public static void Summon(World world, Entity target) {
		if (world.field_72995_K) {
			ParticlePrefab.MagicStatic(world, "a_darkness", target.field_70165_t, target.field_70163_u+0.1f, target.field_70161_v, 0, 0, 0, 40, 0, 3, 1, 0, 3, 
					MagicColor.Darkness, MagicColor.Darkness, false);
		}
	}
	
	/**
	 * Uses the same layout as Summon but with the "a_magic" texture and white in both slots. It is
	 * also not gated by the circles config flag.
	 */
	public static void Astrology(World world, Entity target) {
		if (world.field_72995_K) {
			ParticlePrefab.MagicStatic(world, "a_magic", target.field_70165_t, target.field_70163_u+0.1f, target.field_70161_v, 0, 0, 0, 40, 0, 3, 1, 0, 3, 
					Color.WHITE, Color.WHITE, false);
		}
	}
	
	/**
	 * Draws the element circle at the living caster's position, with y raised by
	 * magic_circle_offset.
	 */
	public static void CircleCreate(Element element, World world, EntityLivingBase caster) {
		// The config flag is tested before the side check, so with circles disabled nothing runs
		// on either side.
		if (ConfigHandler.ZettaiMagicConfig.circles) {
			// With circles enabled, a server-side call still draws nothing.
			if (world.field_72995_K) {
				// Elements are compared by identity in a fixed if-else chain, and the first match
				// wins. Any element not listed, including null, reaches the white fallback at the
				// end.
				if (element == Element.MAGIC) {
					// Offset, lifetime, size and rotation are read from config fields on every
					// call and are shared by every branch of all three overloads; only the texture
					// and colours vary. MAGIC calls MagicColor.Arcane() separately for each colour
					// slot instead of using a field.
					ParticlePrefab.MagicStatic(world, "a_magic", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Arcane(), MagicColor.Arcane(), false);
				} else if (element == Element.FIRE) {
					// FIRE uses the "a_fire" texture, with the explosion colour paired with red.
					ParticlePrefab.MagicStatic(world, "a_fire", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Explosion, Color.RED, false);
				} else if (element == Element.ICE) {
					// ICE uses the "a_ice" texture, with the icy colour paired with cyan.
					ParticlePrefab.MagicStatic(world, "a_ice", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Icy, Color.CYAN, false);
				} else if (element == Element.EARTH) {
					// EARTH uses the "a_nature" texture, with the nature colour in both slots.
					ParticlePrefab.MagicStatic(world, "a_nature", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Nature, MagicColor.Nature, false);
				} else if (element == Element.LIGHTNING) {
					// LIGHTNING maps to "a_thunder", with the thunder colour paired with blue.
					ParticlePrefab.MagicStatic(world, "a_thunder", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v, 
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Thunder, Color.BLUE, false);
				} else if (element == Element.HEALING) {
					// HEALING maps to "a_holy", with the holy colour paired with white.
					ParticlePrefab.MagicStatic(world, "a_holy", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Holy, Color.WHITE, false);
				} else if (element == Element.NECROMANCY) {
					// NECROMANCY reuses the texture and colours that Summon draws.
					ParticlePrefab.MagicStatic(world, "a_darkness", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Darkness, MagicColor.Darkness, false);
				} else if (element == Element.SORCERY) {
					// SORCERY maps to "a_sorcery", with the sorcery colour and green, the same
					// pair Teleport uses.
					ParticlePrefab.MagicStatic(world, "a_sorcery", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Sorcery, Color.GREEN, false);
				} else {
					// The fallback draws "a_magic" in plain white, for elements without their own
					// branch and for a null element.
					ParticlePrefab.MagicStatic(world, "a_magic", caster.field_70165_t, caster.field_70163_u+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, caster.field_70161_v,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, Color.WHITE, Color.WHITE, false);
				}
			}
		}
	}
	
	/**
	 * BlockPos supplies integer coordinates, so the circle sits on the block's minimum corner, not
	 * its centre. For example, pos (10, 64, -3) with an offset of 0.1 draws at x=10, y=64.1, z=-3.
	 */
	public static void CircleCreate(Element element, World world, BlockPos pos) {
		if (ConfigHandler.ZettaiMagicConfig.circles) {
			if (world.field_72995_K) {
				// This element table repeats the entity overload's branches. A texture or colour
				// change has to be made in all three overloads to keep the circles consistent.
				if (element == Element.MAGIC) {
					ParticlePrefab.MagicStatic(world, "a_magic", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Arcane(), MagicColor.Arcane(), false);
				} else if (element == Element.FIRE) {
					ParticlePrefab.MagicStatic(world, "a_fire", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Explosion, Color.RED, false);
				} else if (element == Element.ICE) {
					ParticlePrefab.MagicStatic(world, "a_ice", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Icy, Color.CYAN, false);
				} else if (element == Element.EARTH) {
					ParticlePrefab.MagicStatic(world, "a_nature", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Nature, MagicColor.Nature, false);
				} else if (element == Element.LIGHTNING) {
					ParticlePrefab.MagicStatic(world, "a_thunder", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(), 
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Thunder, Color.BLUE, false);
				} else if (element == Element.HEALING) {
					ParticlePrefab.MagicStatic(world, "a_holy", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Holy, Color.WHITE, false);
				} else if (element == Element.NECROMANCY) {
					ParticlePrefab.MagicStatic(world, "a_darkness", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Darkness, MagicColor.Darkness, false);
				} else if (element == Element.SORCERY) {
					ParticlePrefab.MagicStatic(world, "a_sorcery", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Sorcery, Color.GREEN, false);
				} else {
					// An unlisted or null element also falls back to the white circle here.
					ParticlePrefab.MagicStatic(world, "a_magic", pos.func_177958_n(), pos.func_177956_o()+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, pos.func_177952_p(),
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, Color.WHITE, Color.WHITE, false);
				}
			}
		}
	}
	
	/**
	 * Raw-coordinate overload; only y receives the configured offset, while x and z are used
	 * exactly as given.
	 */
	public static void CircleCreate(Element element, World world, double x, double y, double z) {
		if (ConfigHandler.ZettaiMagicConfig.circles) {
			// As in the other overloads, the config flag is checked before the side, and both must
			// pass.
			if (world.field_72995_K) {
				if (element == Element.MAGIC) {
					// y is lifted by the config offset, so passing an already raised y stacks both
					// heights.
					ParticlePrefab.MagicStatic(world, "a_magic", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Arcane(), MagicColor.Arcane(), false);
				} else if (element == Element.FIRE) {
					ParticlePrefab.MagicStatic(world, "a_fire", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Explosion, Color.RED, false);
				} else if (element == Element.ICE) {
					ParticlePrefab.MagicStatic(world, "a_ice", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Icy, Color.CYAN, false);
				} else if (element == Element.EARTH) {
					ParticlePrefab.MagicStatic(world, "a_nature", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Nature, MagicColor.Nature, false);
				} else if (element == Element.LIGHTNING) {
					ParticlePrefab.MagicStatic(world, "a_thunder", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z, 
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Thunder, Color.BLUE, false);
				} else if (element == Element.HEALING) {
					ParticlePrefab.MagicStatic(world, "a_holy", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0, 
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Holy, Color.WHITE, false);
				} else if (element == Element.NECROMANCY) {
					ParticlePrefab.MagicStatic(world, "a_darkness", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Darkness, MagicColor.Darkness, false);
				} else if (element == Element.SORCERY) {
					ParticlePrefab.MagicStatic(world, "a_sorcery", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, MagicColor.Sorcery, Color.GREEN, false);
				} else {
					// White "a_magic" fallback for unlisted or null elements.
					ParticlePrefab.MagicStatic(world, "a_magic", x, y+ConfigHandler.ZettaiMagicConfig.magic_circle_offset, z,
							0, 0, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0,
							ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1, 0, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation, Color.WHITE, Color.WHITE, false);
				}
			}
		}
	}
}
