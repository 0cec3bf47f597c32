/*
 * Plain result holder for Conditions.isCompete and isCom. Callers set and read its fields
 * directly, and nothing here checks them.
 */
package com.mivario;

import java.util.ArrayList;

/*
 * isCompete和isCom的返回结果：是否有冲突，冲突的字符，以及去除重复后的结点
 */
public class Element {
	/**
	 * Public, mutable and starts empty, so a result that is never filled reports no nodes.
	 */
	public ArrayList<Node<Character>> arrayList=new ArrayList<Node<Character>>();
	private boolean flag;
	private char character;
	public boolean getFlag()
	{
		return flag;
	}
	public void setFlag(boolean flag)
	{
		this.flag=flag;
	}
	public char getCharacter()
	{
		return character;
	}
	public void setCharacter(char character)
	{
		this.character=character;
	}
}
