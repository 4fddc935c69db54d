/*
 * Tests the run order of BaseAction through Recording, which logs each hook it is called in:
 * beforeDoing, doIt, afterDoing, then onSuccess or onError. beforeDoing can stop a run with
 * setDoAnyway(false), a failure in doIt skips afterDoing and ends in onError, and a disabled
 * action runs nothing. The rights tests show checkRights enabling the action from its action code
 * and checker, and ActionCheckerImpl needing every checker to agree. A BackgroundAction invoked
 * manually finishes on the calling thread before invokeManually returns.
 */
package compass.aurora.client.newui.widget.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BaseActionTest {

	private static class Recording extends BaseAction {
		/**
		 * The log the tests compare by its toString, in call order.
		 */
		final List<String> steps = new ArrayList<String>();
		boolean stopBefore;
		boolean failInDoIt;

		Recording() {
			super("RECORD", null);
		}

		@Override
		protected void beforeDoing() {
			steps.add("before");
			if (stopBefore) {
				// Stopping here keeps doIt, afterDoing and the result hooks from running, for this
				// run only.
				setDoAnyway(false);
			}
		}

		@Override
		protected void doIt() throws Exception {
			steps.add("doIt");
			if (failInDoIt) {
				// onError logs this message as error:boom.
				throw new IllegalStateException("boom");
			}
		}

		@Override
		protected void afterDoing() {
			steps.add("after");
		}

		@Override
		protected void onSuccess(Object result) {
			steps.add("success");
		}

		@Override
		protected void onError(Exception e) {
			steps.add("error:" + e.getMessage());
		}
	}

	@Test
	public void runGoesBeforeDoItAfterSuccess() {
		Recording action = new Recording();
		action.invokeManually();
		assertEquals("[before, doIt, after, success]", action.steps.toString());
	}

	@Test
	public void beforeDoingMayStopTheRunAndTheNextRunStartsAgain() {
		Recording action = new Recording();
		action.stopBefore = true;
		action.actionPerformed(null);
		assertEquals("[before]", action.steps.toString());
		action.stopBefore = false;
		action.actionPerformed(null);
		// The stop from the first run was not kept: the second run goes all the way, and its steps
		// follow the first run's single step.
		assertEquals("[before, before, doIt, after, success]", action.steps.toString());
	}

	@Test
	public void failureEndsTheRunInOnError() {
		Recording action = new Recording();
		action.failInDoIt = true;
		action.invokeManually();
		assertEquals("[before, doIt, error:boom]", action.steps.toString());
	}

	@Test
	public void disabledActionDoesNothing() {
		Recording action = new Recording();
		action.setEnabled(false);
		// Neither way of running calls any hook while the action is disabled.
		action.invokeManually();
		action.actionPerformed(null);
		assertTrue(action.steps.isEmpty());
	}

	@Test
	public void checkRightsEnablesAsRightAndCheckerSay() {
		Recording action = new Recording();
		final boolean[] answer = { false };
		action.setChecker(new ActionChecker() {
			@Override
			public boolean check() {
				return answer[0];
			}
		});
		// With the checker saying false the action is disabled, and with true it is enabled.
		action.checkRights();
		assertFalse(action.isEnabled());
		answer[0] = true;
		action.checkRights();
		assertTrue(action.isEnabled());
		// Without an application only code 0 needs no right.
		action.setActionCode(12);
		// Code 12 needs a right that cannot be had without an application, so the action is
		// disabled even though the checker says true.
		action.checkRights();
		assertFalse(action.isEnabled());
	}

	@Test
	public void checkersAreAllNeededAndStopAtTheFirstRefusal() throws Exception {
		final List<String> asked = new ArrayList<String>();
		ActionCheckerImpl all = new ActionCheckerImpl();
		// An ActionCheckerImpl with no checkers passes.
		assertTrue(all.check());
		all.addChecker(new ActionChecker() {
			@Override
			public boolean check() {
				asked.add("first");
				return false;
			}
		});
		all.addChecker(new ActionChecker() {
			@Override
			public boolean check() {
				asked.add("second");
				return true;
			}
		});
		// The first checker refuses, so the second is never asked, as the log shows.
		assertFalse(all.check());
		assertEquals("[first]", asked.toString());
	}

	@Test
	public void backgroundActionInvokedManuallyIsDoneWhenItReturns() {
		final List<String> steps = new ArrayList<String>();
		BackgroundAction action = new BackgroundAction("BG", null) {
			@Override
			protected void doIt() {
				steps.add("doIt on " + Thread.currentThread().getName());
			}

			@Override
			protected void onSuccess(Object result) {
				steps.add("success");
			}
		};
		// doIt must run on this thread and onSuccess before invokeManually returns, which the
		// thread name in the log shows.
		action.invokeManually();
		assertEquals("[doIt on " + Thread.currentThread().getName() + ", success]", steps.toString());
	}
}
