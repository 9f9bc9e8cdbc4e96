/*
 * MagicArtefact using the key cloak and returning 80 from chanceToActive, the value given to
 * Solver.chance.
 */
package pelmetra.zettaimagic.mod.items.list;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.mod.items.MagicArtefact;

public class Cloak extends MagicArtefact {

    public Cloak()
    {
        super(new Item.Properties(), "cloak");
    }

    @Override
    public int chanceToActive() {
        return 80;
    }

}
