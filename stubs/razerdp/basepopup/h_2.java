// Stand-in for the popup library's holder of a popup (razerdp.basepopup).
package razerdp.basepopup;

public final class h_2 {
    public final Object o;

    public h_2(BasePopupWindow popup) {
        this.o = popup;
    }
}
