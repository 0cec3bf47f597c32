/*
 * Holds one node of the expression tree that Udtool's parser builds, with leaves for numbered
 * symbols and inner nodes for operators. isNullable recurses over the children to decide whether a
 * subtree matches the empty string, and getChilds collects the leaves of a subtree in order. The
 * First, Last and Follow lists are public and start empty, and callers fill them. isNullable
 * compares keys with Character values, so it gives meaningful answers only when T is Character.
 */
package com.mivario;

import java.util.ArrayList;

/*
 * 表达式树的结点：字母是符号，'0'是epsilon，'|'，'&'，','有左右孩子，'*'，'+'，'?'只有左孩子
 */
public class Node<T> {
	public ArrayList<Node<T>> First=new ArrayList<Node<T>>();
	public ArrayList<Node<T>> Last=new ArrayList<Node<T>>();
	public ArrayList<Node<T>> Follow=new ArrayList<Node<T>>();
	private T key;
	// A symbol's position in the expression, counted from 1; operators and '0' have 0.
	private int number;
	private Node<T> leftNode;
	private Node<T> rightNode;
	public Node(T key,int number,Node<T> leftNode,Node<T> rightNode)
	{
		this.key=key;
		this.number=number;
		this.leftNode=leftNode;
		this.rightNode=rightNode;
	}
	public T getKey()
	{
		return key;
	}
	public int getNumber()
	{
		return number;
	}
	public Node<T> getLeftNode()
	{
		return leftNode;
	}
	public Node<T> getRightNode()
	{
		return rightNode;
	}
	/**
	 * Appends without a duplicate check, so repeated calls can list the same node twice.
	 */
	public void setFirst(Node<T> node)
	{
		First.add(node);
	}
	public void setLast(Node<T> node)
	{
		Last.add(node);
	}
	/*
	 * 判断结点的子表达式是否能匹配空串
	 */
	public boolean isNullable()
	{
		// Binary operators rely on the parser always giving them both children.
		if(key.equals('|'))
		{
			return leftNode.isNullable()||rightNode.isNullable();
		}
		if(key.equals(',')||key.equals('&'))
		{
			return leftNode.isNullable()&&rightNode.isNullable();
		}
		if(key.equals('+'))
		{
			return leftNode.isNullable();
		}
		// A symbol leaf falls through to false; '*' and '?' are nullable whatever their operand
		// is.
		return key.equals('0')||key.equals('*')||key.equals('?');
	}
	/*
	 * 从左到右返回node子树的叶子结点（字母和'0'），不修改任何结点
	 */
	public ArrayList<Node<T>> getChilds(Node<T> node)
	{
		// Reads only the argument, never this, and a leaf's null children add nothing; for a,(b|0)
		// it yields [a#1, b#2, 0#0].
		ArrayList<Node<T>> childs=new ArrayList<Node<T>>();
		if(node!=null)
		{
			if(node.leftNode==null&&node.rightNode==null)
			{
				childs.add(node);
			}
			childs.addAll(this.getChilds(node.leftNode));
			childs.addAll(this.getChilds(node.rightNode));
		}
		return childs;
	}
	/**
	 * The tests compare list strings against this key#number form, such as a#1.
	 */
	public String toString()
	{
		return key+"#"+number;
	}
}
