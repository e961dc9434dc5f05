// Stand-in for the popup library's layout listener of a popup (razerdp.basepopup).
package razerdp.basepopup;

public final class p_2 {
    public final BasePopupWindow p;

    public p_2(BasePopupWindow popup) {
        this.p = popup;
    }
}
