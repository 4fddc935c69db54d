package compass.aurora.client.newui.widget;

/**
 * The forms parameters storage of the manager's client.
 */
public class ManagerFormParametersStorage extends FormsParametersStorage {
}
