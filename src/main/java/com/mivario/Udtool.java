package com.mivario;

/*
 * 程序的主类，result保存检查表达式得到的信息
 */
public class Udtool {
	public static String result="";
}
