package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

/**
 * Declares no commands; this class has no members.
 */
public class ManagerDistributorTypeListFormCommands {

}
