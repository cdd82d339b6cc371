/*
 * Gives one no-argument callback for each wizard action. kind, fixed at construction, decides
 * which call invoke makes on the shared WizardController. Kind 0 closes the text editor, kinds 1
 * to 9 jump to a wizard step, and kinds 14 and 15 apply a draft change. Kinds 10 to 13, 16 and any
 * other value open a text editor for a specific field. Every branch returns Unit.INSTANCE.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.ConfigUpdater;
import be.zallelin.kiosk.kiosk.WizardController;
import be.zallelin.kiosk.kiosk.WizardStep;
import be.zallelin.kiosk.kiosk.WizardText;
import be.zallelin.kiosk.kiosk.WizardTextEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WizardNavAction implements Function0 {
    public final int kind;
    public final WizardController wizard;

    /**
     * kind is not range-checked: any value other than 0 to 16, including a negative one, reaches
     * the default branch.
     */
    public WizardNavAction(WizardController wizard, int n) {
        this.kind = n;
        this.wizard = wizard;
    }

    @Override
    public final Object invoke() {
        Unit drop1;
        switch (this.kind) {
            case 0:
                // Passing null clears the entry being edited, which closes any open text editor.
                this.wizard.setEditingText(null);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 1:
                // Kinds 1 to 9 map in order to PAYMENT, PRINTER, PIN, NAME, PICKUP, LAYOUT,
                // LANGUAGES, FEATURES and FIELDS.
                this.wizard.goToStep(WizardStep.PAYMENT);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 2:
                this.wizard.goToStep(WizardStep.PRINTER);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 3:
                this.wizard.goToStep(WizardStep.PIN);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 4:
                this.wizard.goToStep(WizardStep.NAME);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 5:
                this.wizard.goToStep(WizardStep.PICKUP);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 6:
                this.wizard.goToStep(WizardStep.LAYOUT);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 7:
                this.wizard.goToStep(WizardStep.LANGUAGES);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 8:
                this.wizard.goToStep(WizardStep.FEATURES);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 9:
                this.wizard.goToStep(WizardStep.FIELDS);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 10:
                // Every editor entry here is built with 0 as its second argument. Only the field
                // kind differs between cases.
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.PICKUP_SEARCH, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
            case 11:
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.PICKUP_LABEL, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
            case 12:
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.PRINTER_ADDRESS, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
            case 13:
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.NAME, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
            case 14:
                // Kinds 14 and 15 send the draft an updater with the value "tiles" or
                // "single_button", both built with the same second argument 9.
                ConfigUpdater configUpdater = new ConfigUpdater("tiles", 9);
                this.wizard.updateDraft(configUpdater);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 15:
                ConfigUpdater configUpdater2 = new ConfigUpdater("single_button", 9);
                this.wizard.updateDraft(configUpdater2);
                drop1 = Unit.INSTANCE;
                return drop1;
            case 16:
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.WELCOME_TITLE, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
            default:
                // Reached by kind 17 and by any other value not listed above, so it also catches
                // out-of-range kinds.
                this.wizard.setEditingText(new WizardTextEntry(WizardText.Kind.WELCOME_SUBTITLE, 0));
                drop1 = Unit.INSTANCE;
                return drop1;
        }
    }
}
