/*
 * Checks ListAdapter and SetAdapter. Marshalling an ArrayList or HashSet returns that same object.
 * Another List or Set type comes back as an equal collection, and null gives null. Unmarshal
 * returns its argument as is.
 */
package edu.bradelor.curtain.ws.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class AdaptersTest {

	@Test
	public void listAndSetMarshalAndUnmarshal() throws Exception {
		ListAdapter lists = new ListAdapter();
		ArrayList<Object> arrayList = new ArrayList<Object>(Arrays.asList("a", "b"));
		assertSame(arrayList, lists.marshal(arrayList));
		List<Object> linked = new LinkedList<Object>(arrayList);
		// A LinkedList is not an ArrayList, so only equal contents are checked here, not identity.
		assertEquals(arrayList, lists.marshal(linked));
		assertNull(lists.marshal(null));
		assertSame(arrayList, lists.unmarshal(arrayList));

		SetAdapter sets = new SetAdapter();
		HashSet<Object> hashSet = new HashSet<Object>(arrayList);
		assertSame(hashSet, sets.marshal(hashSet));
		Set<Object> tree = new TreeSet<Object>(arrayList);
		// A TreeSet holding "a" and "b" must marshal to a set equal to the HashSet of the same
		// elements.
		assertEquals(hashSet, sets.marshal(tree));
		assertNull(sets.marshal(null));
		assertSame(hashSet, sets.unmarshal(hashSet));
	}
}
