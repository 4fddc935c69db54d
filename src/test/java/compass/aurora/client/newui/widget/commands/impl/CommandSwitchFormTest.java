/*
 * Tests CommandSwitchForm.parseFormName, which splits a form name at the first hash into a class
 * name and a title. Later hashes stay in the title, and the class part is trimmed while the title
 * keeps its blanks. A null name or a blank class part is refused with IllegalArgumentException.
 */
package compass.aurora.client.newui.widget.commands.impl;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class CommandSwitchFormTest {

	@Test
	public void formNameSplitsAtTheFirstHash() {
		assertArrayEquals(new String[] { "a.b.SomeForm", "Заказ #12" },
				CommandSwitchForm.parseFormName("a.b.SomeForm#Заказ #12"));
	}

	@Test
	public void classNameIsTrimmedAndTitleKeptAsItIs() {
		assertArrayEquals(new String[] { "a.b.SomeForm", "Документы     " },
				CommandSwitchForm.parseFormName(" a.b.SomeForm\t#Документы     "));
	}

	@Test
	public void nameWithoutHashIsAClassWithEmptyTitle() {
		// Without a hash the title is an empty string, not null.
		assertArrayEquals(new String[] { "a.b.SomeForm", "" }, CommandSwitchForm.parseFormName("a.b.SomeForm"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingNameIsRefused() {
		CommandSwitchForm.parseFormName(null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void nameWithoutClassIsRefused() {
		CommandSwitchForm.parseFormName("  #Заголовок");
	}
}
