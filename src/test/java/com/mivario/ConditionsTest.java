/*
 * Tests Conditions helpers on hand-built leaves, without the parser. The tests expect nodes to
 * match by key and number, not by object identity.
 */
package com.mivario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ConditionsTest {
	private Conditions conditions=new Conditions();

	private static Node<Character> leaf(char key,int number)
	{
		return new Node<Character>(key,number,null,null);
	}

	@Test
	public void isCompeteDropsRepeatsAndFlagsTwoPositions()
	{
		// a1 and the later leaf('a',1) are distinct objects, yet the test expects them to count as
		// one repeat.
		Node<Character> a1=leaf('a',1);
		ArrayList<Node<Character>> list=new ArrayList<Node<Character>>(Arrays.asList(a1,leaf('b',2),leaf('a',1)));
		Element element=conditions.isCompete(list);
		assertFalse(element.getFlag());
		assertEquals("[a#1, b#2]",element.arrayList.toString());
		// The test expects the passed list itself to lose the repeat, not only the returned one.
		assertEquals(2,list.size());
		// The same symbol at positions 1 and 3 is expected to conflict and to report 'a'.
		element=conditions.isCompete(new ArrayList<Node<Character>>(Arrays.asList(a1,leaf('b',2),leaf('a',3))));
		assertTrue(element.getFlag());
		assertEquals('a',element.getCharacter());
	}

	@Test
	public void isComFlagsOnlyDifferentPositions()
	{
		Element element=conditions.isCom(new ArrayList<Node<Character>>(Arrays.asList(leaf('a',1),leaf('b',2))),new ArrayList<Node<Character>>(Arrays.asList(leaf('c',3),leaf('a',4))));
		assertTrue(element.getFlag());
		assertEquals('a',element.getCharacter());
		// a#1 in both lists, though built twice, is expected to raise no conflict.
		assertFalse(conditions.isCom(new ArrayList<Node<Character>>(Arrays.asList(leaf('a',1))),new ArrayList<Node<Character>>(Arrays.asList(leaf('a',1)))).getFlag());
	}

	@Test
	public void isLastMatchesKeyAndNumber()
	{
		ArrayList<Node<Character>> last=new ArrayList<Node<Character>>(Arrays.asList(leaf('a',1),leaf('b',2)));
		assertTrue(conditions.isLast(leaf('b',2),last));
		// A matching key at another position, here b#3, is expected not to count as last.
		assertFalse(conditions.isLast(leaf('b',3),last));
	}

	@Test
	public void isOperatorTellsOperatorsFromSymbols()
	{
		assertFalse(conditions.isOperator('a'));
		// '0' is expected to count as a symbol, which is why parseAtom makes it a leaf.
		assertFalse(conditions.isOperator('0'));
		assertTrue(conditions.isOperator('&'));
	}
}
