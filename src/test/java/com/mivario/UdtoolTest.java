/*
 * Runs Udtool.main on one expression at a time and reads the static result. main clears result for
 * each argument, so each check sees only its own expression's messages.
 */
package com.mivario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UdtoolTest {
	private static String check(String expression)
	{
		Udtool.main(new String[] {expression});
		return Udtool.result;
	}

	@Test
	public void satisfiesAllConditions()
	{
		// Exact equality shows that a passing expression adds nothing else to result.
		assertEquals("\tThe expression satisfies conditions 1, 2 and 3.\n",check("(a,b)&c*"));
	}

	@Test
	public void reportsEachBrokenCondition()
	{
		assertTrue(check("a|a").startsWith("Wrong in condition 1:\n\tIn the expression the location for symbol a "));
		// Only the condition header is checked here, not the rest of the message.
		assertTrue(check("b,a*,a").startsWith("Wrong in condition 2:\n"));
		assertTrue(check("(a,b)&(c,a)").startsWith("Wrong in condition 3:\n\tThe underlying symbols a "));
	}

	@Test
	public void concatenationLastHangsOnRightSide()
	{
		// b? is nullable, so the test expects b#3 beside b#2 after a. With a? the required b#2
		// comes between them, so there is no conflict.
		assertTrue(check("(a,b?),b").startsWith("Wrong in condition 2:\n\tIn the expression,the Follow set of symbol a has the nondeterministic location for b"));
		assertTrue(check("(a?,b),b").startsWith("\tThe expression satisfies"));
	}

	@Test
	public void interleavingLinksBothSidesWhenNeitherIsNullable()
	{
		// Neither side of & is nullable, yet the test expects a to be followed by both b#2 and
		// b#3.
		assertTrue(check("(a&b),b").startsWith("Wrong in condition 2:\n\tIn the expression,the Follow set of symbol a has the nondeterministic location for b"));
	}

	@Test
	public void operatorsBindInOrder()
	{
		// Were '|' or '&' to bind tighter than ',', a,(b|b) would break condition 1 and (a&b),a condition 2.
		assertTrue(check("a,b|b").startsWith("\tThe expression satisfies"));
		assertTrue(check("a&b,a").startsWith("Wrong in condition 3:"));
	}

	@Test
	public void rejectsWhatIsNotAnExpression()
	{
		// The cases cover empty input, an unclosed '(', an uppercase letter, a dangling operator
		// and a stray ')'.
		for(String wrong : new String[] {"", "a,(b", "A", "a|", "a)"})
		{
			// Exact equality shows that a parse failure adds no message beyond this line.
			assertEquals("\tWrong expression: "+wrong+"\n",check(wrong));
		}
	}
}
