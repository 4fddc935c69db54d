/*
 * Declares no command identifiers or actions; the class body is empty.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

public class ManagerCreditLinesFormCommands
{
}
