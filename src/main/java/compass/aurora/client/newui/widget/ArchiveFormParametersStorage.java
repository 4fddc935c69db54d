package compass.aurora.client.newui.widget;

/**
 * The forms parameters storage of the archive client.
 */
public class ArchiveFormParametersStorage extends FormsParametersStorage {
}
