package agreement;

import android.app.Dialog;
import android.view.View;

import app.reader.AgreementDialog;

/**
 * Choices of the agreement dialog: 1 (confirm) agrees, 0 (title) does not. The dialog closes and
 * its listener (DispatchWrapper kind 4) acts on the choice.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final AgreementDialog holder;
    public final int code;

    public AgreementClickListener(AgreementDialog holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) holder.dialog).dismiss();
        holder.agreed = code == 1;
        holder.listener.onDismiss();
    }
}
