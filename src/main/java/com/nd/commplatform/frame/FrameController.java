/*
 * Keeps one stack of ContentEntry objects per tab and moves the visible screen between them.
 * showContent, pop, popTo, resetTo and switchTab change the current tab's stack, detach screens
 * that leave the top, and call transition, which posts a PageAttachTask to the panel window 10 ms
 * later to attach the new top. An uncovered entry whose state has bit 2 set is rebuilt through
 * ContentFactory instead of reused. After destroy, getStack yields null and the stack-based
 * methods return early.
 */
package com.nd.commplatform.frame;

import android.app.Activity;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.core.PlatformCallbacks;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

import java.util.HashMap;
import java.util.Stack;

public class FrameController {
	/**
	 * Tab id to the content type that switchTab resets to when that tab's stack is empty.
	 */
	protected HashMap tabRoots;
	protected HashMap tabStacks;
	/**
	 * getStack falls back to this for any tab without a registered stack, including the starting
	 * tab -1.
	 */
	protected Stack defaultStack;
	
	protected int currentTab = -1;
	protected Activity activity;
	protected NdPlatformPanelHelper panelHelper;
	
	public FrameController(Activity activity, NdPlatformPanelHelper helper) {
		this.activity = activity;
		this.panelHelper = helper;
		tabRoots = new HashMap();
		tabStacks = new HashMap();
		defaultStack = new Stack();
	}
	
	/**
	 * Type 1 results go to finishLoginProcess, after showing an error when the code is 0 and no
	 * type 3 result is pending; type 2 results go to finishPayProcess.
	 */
	private void notifyCallbacks() {
		int type = 1;
		if (PayStatistics.hasPending(type)) {
			int code = PayStatistics.getPending(type);
			if (code == 0 && !PayStatistics.hasPending(3)) {
				ErrorHandler.showError(getActivity());
			}
			NdMiscCallbackListener.finishLoginProcess(code);
		}
		type = 2;
		if (PayStatistics.hasPending(type)) {
			NdMiscCallbackListener.finishPayProcess(PayStatistics.getPending(type));
		}
		PayStatistics.clearPending();
	}
	
	public void goBack() {
		pop(true);
	}
	
	/**
	 * Deletes the stack and sets the top to a new view
	 */
	public void resetTo(int entryId) {
		int type = -1;
		Stack stack = getStack(currentTab);
		if (stack == null) {
			return;
		}
		// Built before anything is popped, so an id with no factory case leaves the stack
		// untouched.
		ContentEntry newEntry = createEntry(entryId);
		if (newEntry == null) {
			return;
		}
		while (!stack.isEmpty()) {
			ContentEntry entry = (ContentEntry) stack.pop();
			if (type == -1) {
				type = entry.getId();
			}
			entry.getContent().detach(1);
		}
		stack.clear();
		stack.push(newEntry);
		// type holds the first entry popped, which is the top of the old stack.
		transition(newEntry, type, true, 0);
	}
	
	public void setTabAndReset(int tab, int contentType) {
		currentTab = tab;
		resetTo(contentType);
	}
	
	/**
	 * System interface used to start a new content.
	 * @param needCache The old content may need to be cached.
	 * If <code>needCache==false</code>, then the old content will be destroyed.
	 */
	public void showContent(int contentType, boolean needCache) {
		int oldContentId = -1;
		ContentEntry newEntry = null;
		final Stack stack = getStack(currentTab);
		if (stack == null) {
			return;
		}
		boolean effect = false;
		// Searches from the bottom, so with duplicate ids the oldest match decides which branch
		// runs.
		ContentEntry existed = findEntry(contentType);
		if (existed == null) {
			if ((newEntry = createEntry(contentType)) == null) {
				return;
			}
			if (!stack.isEmpty()) {
				// With needCache the covered screen stays on the stack, detached with 0, so back
				// returns to it; without it, the screen is popped and detached with 1.
				ContentEntry old = needCache ? (ContentEntry) stack.peek() : (ContentEntry) stack.pop();
				oldContentId = old.getId();
				
				old.getContent().detach(needCache ? 0 : 1);
			}
			stack.push(newEntry);
			effect = true;
		} else if ((existed.getState() & 1) != 0) {
			ContentEntry old = needCache ? (ContentEntry) stack.peek() : (ContentEntry) stack.pop();
			oldContentId = old.getId();
			
			old.getContent().detach(needCache ? 0 : 1);
			stack.push(newEntry = createEntry(contentType));
			effect = true;
		} else if (contentType == ((ContentEntry) stack.peek()).getId()){
			if ((existed.getState() & 2) == 0) {
				return;
			}
			newEntry = createEntry(contentType);
			
			((ContentEntry) stack.pop()).getContent().detach(1);
			stack.push(newEntry);
			effect = true;
		} else {
			// The entry sits below the top, so removeEntry lifts it out of the middle and it is
			// pushed back on top.
			newEntry = removeEntry(contentType);
			if ((newEntry.getState() & 2) != 0) {
				newEntry = createEntry(contentType);
			}
			if (!stack.isEmpty()) {
				ContentEntry old = needCache ? (ContentEntry) stack.peek() : (ContentEntry) stack.pop();
				oldContentId = old.getId();
				
				old.getContent().detach(needCache ? 0 : 1);
			}
			stack.push(newEntry);
			effect = (newEntry.getState() & 2) != 0 ? true : false;
		}
		transition(newEntry, oldContentId, effect, 0);
	}
	
	protected void transition(ContentEntry entry, int oldContentId, boolean effect, int direction) {
		if (FrameNavigator.getActivity() == null) {
			return;
		}
		// Runs on the panel window's message queue after 10 ms, not inside this call.
		panelHelper.getWindow().postDelayed(new PageAttachTask(this, entry, effect, oldContentId), 10L);
	}
	
	/**
	 * Pops the current content, and goes to previous.
	 * If current content is the last content,
	 * the Frame will be stopped if <code>mustDestroy==true</code>
	 */
	public void pop(boolean mustDestroy) {
		Stack activeStack = getStack(currentTab);
		boolean effect = false;
		if (activeStack == null) {
			return;
		}
		// With a single entry there is nothing to go back to, and only mustDestroy true then
		// closes the frame. Example: [A,B] detaches B and shows A with old id B.
		if (activeStack.size() > 1) {
			ContentEntry popped = (ContentEntry) activeStack.pop();
			int oldContentId = popped.getId();
			popped.getContent().detach(1);
			ContentEntry entry = (ContentEntry) activeStack.peek();
			if ((entry.getState() & 2) != 0) {
				activeStack.pop();
				activeStack.push(createEntry(entry.getId()));
				entry = (ContentEntry) activeStack.peek();
				effect = true;
			}
			transition(entry, oldContentId, effect, 0);
		} else if (mustDestroy){
			destroy();
		}
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	/**
	 * Pops the current stack until the given content id is on top.
	 * If the stack holds no such content, it is reset to that content.
	 */
	public void popTo(int contentType) {
		Stack activeStack = getStack(currentTab);
		if (activeStack == null) {
			return;
		}
		int oldContentId = -1;
		// The original top becomes the old id. Example: [A,B,C] with popTo(B) detaches C and shows
		// B; popTo(C) pops nothing and shows C again.
		while (!activeStack.isEmpty()) {
			ContentEntry entry = (ContentEntry) activeStack.peek();
			if (oldContentId == -1) {
				oldContentId = entry.getId();
			}
			if (entry.getId() == contentType) {
				break;
			}
			((ContentEntry) activeStack.pop()).getContent().detach(1);
		}
		
		// No match emptied the stack, so resetTo builds the target with old id -1.
		if(activeStack.isEmpty()) {
			resetTo(contentType);
			return;
		}
		boolean effect = false;
		ContentEntry entry = (ContentEntry) activeStack.peek();
		if ((entry.getState() & 2) != 0) {
			activeStack.pop();
			activeStack.push(createEntry(entry.getId()));
			entry = (ContentEntry) activeStack.peek();
			effect = true;
		}

		transition(entry, oldContentId, effect, 0);
	}
	
	public void registerTab(int tab, int contentType) {
		// Registering a tab again replaces its stack with an empty one without detaching the old
		// entries.
		tabRoots.put(tab, contentType);
		tabStacks.put(tab, new Stack());
	}
	
	public int getTab() {
		return currentTab;
	}
	
	public void finishTo(int contentType) {
		showContent(contentType, true);
	}
	
	protected ContentEntry createEntry(int contentType) {
		NdFrameInnerContent content = ContentFactory.create(activity, contentType);
		return content == null ? null : new ContentEntry(contentType, content);
	}
	
	/**
	 * Removes every entry whose id differs from the top entry's id.
	 */
	public void clearDuplicates() {
		Stack s = getStack(currentTab);
		if (s != null && s.size() > 1) {
			ContentEntry top = (ContentEntry) s.peek();
			// Walking down from the top means removing index i shifts only entries already
			// checked. Example: [A,B,A] with A on top becomes [A,A].
			for (int i = s.size()-1; i>=0; i--) {
				if (((ContentEntry) s.elementAt(i)).getId() != top.getId()) {
					s.remove(i);
				}
			}
		}
	}
	
	public NdFrameInnerContent getCurrentContent() {
		Stack s = getStack(currentTab);
		return s == null || s.isEmpty() ? null : ((ContentEntry) s.peek()).getContent();
	}
	
	public void switchTab(int tab) {
		int old = currentTab; 
		currentTab = tab;
		if(old == currentTab) {
			return;
		}
		Stack stack = getStack(currentTab);
		if(stack == null || stack.isEmpty()) {
			// The tab must have been registered, since its root is read from tabRoots; the
			// previous tab's stack is kept as it was.
			resetTo(((Integer) tabRoots.get(tab)).intValue());
		} else {
			transition((ContentEntry) stack.peek(), -1, false, 0);
		}
	}
	
	public void popIfTop(int type) {
		// type is compared with the tab id; on a mismatch the top is dropped without detaching it
		// or showing the next screen.
		if (type == currentTab) {
			goBack();
		} else {
			Stack stack = getStack(currentTab);
			if (stack == null || stack.size() == 0) {
				return;
			}
			stack.pop();
		}
	}

	protected Stack getStack(int tab) {
		Stack stack;
		// destroy nulls both tabStacks and defaultStack, so afterwards this returns null and
		// callers stop early.
		if(tabStacks == null) {
			stack = defaultStack;
		} else {
			stack = (Stack) tabStacks.get(tab);
			if(stack == null) {
				stack = defaultStack;
			}
		}
		return stack;
	}

	public void destroy() {
		if (tabRoots != null) {
			tabRoots.clear();
		}
		tabRoots = null;
		if (tabStacks != null) {
			tabStacks.clear();
		}
		tabStacks = null;
		if (defaultStack != null) {
			defaultStack.clear();
		}
		defaultStack = null;
		// Called after the stacks are cleared but before the Activity finishes, while it can still
		// be passed to ErrorHandler.showError.
		notifyCallbacks();
		PayStatistics.pending = null;
		activity.finish();
		if (PlatformCallbacks.listener != null) {
			PlatformCallbacks.listener.onPlatformBackground();
		}
	}
	
	public ContentEntry removeEntry(int id) {
		Stack activeStack = getStack(currentTab);
		if (activeStack == null) {
			return null;
		}
		// A matching top goes through pop(false), which detaches it and shows the entry below,
		// while a deeper match is removed without detaching. With one entry pop(false) does
		// nothing, so the returned entry stays on the stack.
		if (activeStack.isEmpty() || ((ContentEntry) activeStack.peek()).getId() != id) {
			int size = activeStack.size();
			for (int i=0; i<size; i++) {
				if (((ContentEntry) activeStack.elementAt(i)).getId() == id) {
					return (ContentEntry) activeStack.remove(i);
				}
			}
			return null;
		} else {
			ContentEntry entry = (ContentEntry) activeStack.peek();
			pop(false);//remove top
			return entry;
		}
	}
	
	public NdPlatformPanelHelper getPanelHelper() {
		return panelHelper;
	}

	public ContentEntry findEntry(int contentType) {
		Stack activeStack = getStack(currentTab);
		if (activeStack == null) {
			return null;
		}
		int size = activeStack.size();
		for (int i=0; i<size; i++) {
			if (((ContentEntry) activeStack.elementAt(i)).getId() == contentType) {
				return (ContentEntry) activeStack.elementAt(i);
			}
		}
		return null;
	}

}
