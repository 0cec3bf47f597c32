/*
 * Parses each command-line argument into a Node tree with a recursive-descent parser, then passes
 * the tree to Conditions.seekCharacter. parse, parsePostfix and parseAtom share the static
 * expression, position and number fields, reading and advancing them. main therefore resets these
 * fields before each argument. An argument is valid only if a tree comes back and the whole input
 * is consumed.
 */
package com.mivario;

/*
 * 程序的主类，result保存检查表达式得到的信息
 */
public class Udtool {
	public static String result="";
	private static String expression;
	private static int position;
	private static int number;
	/*
	 * 依次检查命令行给出的每个表达式
	 */
	public static void main(String[] args)
	{
		if(args.length==0)
		{
			System.out.println("Usage: java -jar udtool-1.0.jar expression...");
			return;
		}
		for(int i=0;i<args.length;i++)
		{
			System.out.println(args[i]);
			// Cleared for each argument, so after several arguments result holds only the last
			// one's messages. The echoed expression goes to stdout only.
			result="";
			expression=args[i];
			position=0;
			number=0;
			Node<Character> tree=parse(0);
			// The position check rejects trailing input: for "a)" the parser returns a#1 but stops
			// at the ')'.
			if(tree==null||position<expression.length())
			{
				report("\tWrong expression: "+args[i]);
			}
			else if(new Conditions().seekCharacter(tree))
			{
				report("\tThe expression satisfies conditions 1, 2 and 3.");
			}
		}
	}
	private static void report(String line)
	{
		result+=line+"\n";
		System.out.println(line);
	}
	/*
	 * 二元运算符从低到高是|，&，,，都是左结合；level 3是后缀运算符*，+，？和原子
	 * 表达式不合法时返回null
	 */
	private static Node<Character> parse(int level)
	{
		// Levels 0 to 2 pick '|', '&' and ',' in that order, each calling the next. a,b|b
		// therefore becomes |(,(a,b),b).
		if(level==3)
		{
			return parsePostfix();
		}
		char operator="|&,".charAt(level);
		Node<Character> node=parse(level+1);
		// Looping, rather than recursing on the right, makes the operators left-associative: a,b,c
		// gives ,(,(a,b),c).
		while(node!=null&&position<expression.length()&&expression.charAt(position)==operator)
		{
			position++;
			Node<Character> right=parse(level+1);
			// A failed right operand nulls the node, which ends the loop and makes "a|" fail.
			node=right==null?null:new Node<Character>(operator,0,node,right);
		}
		return node;
	}
	private static Node<Character> parsePostfix()
	{
		Node<Character> node=parseAtom();
		// Suffixes stack, so a*? gives ?(*(a)), each with only a left child.
		while(node!=null&&position<expression.length()&&"*+?".indexOf(expression.charAt(position))>=0)
		{
			node=new Node<Character>(expression.charAt(position++),0,node,null);
		}
		return node;
	}
	/*
	 * 字母按从左到右的顺序编号，'0'是epsilon，括号内是一个表达式
	 */
	private static Node<Character> parseAtom()
	{
		if(position>=expression.length())
		{
			return null;
		}
		char ch=expression.charAt(position++);
		if(!new Conditions().isOperator(ch))
		{
			// '0' takes no number, so symbols count from 1: b,a*,a numbers them b#1, a#2, a#3.
			return new Node<Character>(ch,ch=='0'?0:++number,null,null);
		}
		if(ch=='(')
		{
			Node<Character> node=parse(0);
			// position advances past the closing character only when one exists, so "a,(b" returns
			// null.
			if(node!=null&&position<expression.length()&&expression.charAt(position++)==')')
			{
				return node;
			}
		}
		// An operator where an atom should start, such as a leading ')' or '*', fails the parse.
		return null;
	}
}
