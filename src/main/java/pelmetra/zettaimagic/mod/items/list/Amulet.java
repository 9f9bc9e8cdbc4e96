/*
 * MagicArtefact using the key amulet and returning 100 from chanceToActive.
 */
package pelmetra.zettaimagic.mod.items.list;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.mod.items.MagicArtefact;

public class Amulet extends MagicArtefact {

    public Amulet()
    {
        super(new Item.Properties(), "amulet");
    }

    @Override
    public int chanceToActive() {
        return 100;
    }

}
