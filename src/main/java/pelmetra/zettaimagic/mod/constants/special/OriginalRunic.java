/*
 * Holds the spoken word for each runic term as a String constant. Fields in an interface are
 * implicitly public, static and final, so other code reads them directly or by implementing the
 * interface. Every minus_ entry is its positive counterpart with a "de" prefix: one is "arme" and
 * minus_one is "dearme", and mini_four is "elex" and minus_mini_four is "deelex".
 */
package pelmetra.zettaimagic.mod.constants.special;

public interface OriginalRunic {
    /**
     * Each value is one lowercase word with no spaces, so when a spell is split on spaces, as
     * Infusable does to size cooldowns, each constant used counts as exactly one word.
     */
    String
            mini_one = "ami",
            mini_two = "nei",
            mini_three = "jes",
            mini_four = "elex",
            mini_five = "jibris",
            one = "arme",
            two = "twei",
            three = "theros",
            four = "nerta",
            five = "jibrami",
            minus_mini_one = "deami",
            minus_mini_two = "denei",
            minus_mini_three = "dejes",
            minus_mini_four = "deelex",
            minus_mini_five = "dejibris",
            minus_one = "dearme",
            minus_two = "detwei",
            minus_three = "detheros",
            minus_four = "denerta",
            minus_five = "dejibrami",
            calc_power = "astra",
            calc_range = "erminas",
            calc_duration = "arterium",
            rune_inscribe = "inscribo",
            rune_wrap = "eltes",
            rune_write = "escripte",
            rune_life = "vitas",
            rune_mana = "mana",
            rune_defragment = "erte",
            rune_sharpness = "deity",
            rune_unbreaking = "helios",
            rune_smite = "luxum",
            rune_fire_aspect = "flameria",
            rune_fire_protection = "flamour",
            rune_protection = "defendo",
            rune_projectile_protection = "asudafendo",
            rune_blast_protection = "explafour",
            rune_mana_protection = "manour",
            rune_binding_curse = "flasta",
            rune_ignite = "ignites",
            rune_create = "create",
            rune_sword = "hermes",
            rune_pickaxe = "pickos",
            rune_axe = "axeru",
            rune_shovel = "shelou",
            rune_hoe = "hoe";
}
