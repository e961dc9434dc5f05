// Stand-in for the popup library's popup helper (razerdp.basepopup): the popup and its content view's id.
package razerdp.basepopup;

public final class d_2 {
    public final BasePopupWindow popup;
    public int s;

    public d_2(BasePopupWindow popup) {
        this.popup = popup;
    }
}
