/*
 * Holds the spell vocabulary as string constants: number words and their de- negations, property
 * keywords, action words, and enchantment and tool-form words. SpellProperties implements this
 * interface so it can use them unqualified when parsing spell word lists.
 */
package pelmetra.zettaimagic.mod.constants;

public interface Runic {
    /**
     * calcSpellPropertyOld adds 0.1 to 0.5 for the mini words and 1 to 5 for the plain words, in
     * the order listed.
     */
    String mini_one = "ami";
    String mini_two = "nei";
    String mini_three = "jes";
    String mini_four = "elex";
    String mini_five = "jibris";
    String one = "arme";
    String two = "twei";
    String three = "theros";
    String four = "nerta";
    String five = "jibrami";

    /**
     * Each de- word subtracts the amount its plain word adds; for example, dearme takes away 1.0.
     */
    String minus_mini_one = "deami";
    String minus_mini_two = "denei";
    String minus_mini_three = "dejes";
    String minus_mini_four = "deelex";
    String minus_mini_five = "dejibris";
    String minus_one = "dearme";
    String minus_two = "detwei";
    String minus_three = "detheros";
    String minus_four = "denerta";
    String minus_five = "dejibrami";

    /**
     * calcSpellProperty reads the word that follows one of these keywords as the power, duration
     * or range value.
     */
    String calc_power = "power";
    String calc_range = "range";
    String calc_duration = "duration";

    String inscribe = "inscribe";
    String inscription = "inscription";
    String support = "support";
    String wrap = "wrap";
    String infuse = "infuse";
    String write = "write";

    String life = "life";
    String darkness = "darkness";
    String reveal = "reveal";

    String mana = "mana";
    String hide = "hide";
    String knowledge = "knowledge";

    String move = "move";
    String seal = "seal";
    String motion = "motion";

    String destruction = "destruction";
    String structure = "structure";
    String object = "object";
    String rebuild = "rebuild";

    String ignite = "ignite";
    String create = "create";
    String clean = "clean";

    String stream = "stream";
    String way = "way";
    String boost = "boost";
    String into = "into";
    String air = "air";

    String enchant_sharpness = "deity";
    String enchant_unbreaking = "helios";

    String enchant_smite = "luxum";

    String enchant_fire_aspect = "flameria";
    String enchant_fire_protection = "flamour";

    String enchant_protection = "defendo";
    String enchant_projectile_protection = "asudafendo";
    String enchant_blast_protection = "explafour";
    String enchant_mana_protection = "manour";

    String enchant_binding_curse = "flasta";

    String form_sword = "sword";
    String form_pickaxe = "pickaxe";
    String form_axe = "axe";
    String form_shovel = "shovel";
    String form_hoe = "hoe";

    String form_shape = "form";
}
