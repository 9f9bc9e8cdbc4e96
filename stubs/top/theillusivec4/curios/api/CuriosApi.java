// Stand-in for the Curios API (1.16.5) (see README): a plain replacement written from the mod's calls.
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.CuriosHelper;

public final class CuriosApi {
    private static final ICuriosHelper HELPER = new CuriosHelper();

    public static ICuriosHelper getCuriosHelper() { return HELPER; }
}
