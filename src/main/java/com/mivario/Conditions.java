/*
 * Checks a parsed expression tree of Node<Character>, built from the operators |, &, ',', *, + and
 * ?, against three determinism conditions while it fills each node's First, Last and Follow lists.
 * seekCharacter walks the tree bottom-up. It recurses into the children before it merges their
 * First and Last lists into the parent's and extends the Follow lists of positions. After each
 * merge it calls isCompete, which both detects one letter carrying two different numbers in a list
 * and removes exact repeats in place; for & it also calls isCom on the two sides. The first failed
 * check appends a message to the static Udtool.result, prints it, and returns false, which every
 * caller passes straight up, so the walk stops there.
 */
package com.mivario;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no fields; each check works only on the lists stored in the nodes it is given and on
 * Udtool.result.
 */
public class Conditions {
	public Conditions(){
		
	}
	/*
	 * 算法核心，判断表达式条件1，2，3是否满足
	 */
	public boolean seekCharacter(Node<Character> tree)
	{
		// A null tree counts as passing and changes nothing. Each call adds to the nodes' lists
		// without clearing them, and the returned boolean only reports whether every check held.
		if(tree!=null)
		{
			// In every operator branch the children are processed first, so their First and Last
			// lists are complete before the parent copies them.
			if(tree.getKey()=='|')
			{  
				/*
				 * |的FIRST是它的两个子结点FIRST的并集
				 * 但是，前提条件是|的两个子结点FIRST交集为空集，否则原表达式不满足条件1
				 * |的LAST集是它的两个子结点LAST的并集
				 */
				if(!this.seekCharacter(tree.getLeftNode()))
				{
					return false;
				}
				if(!this.seekCharacter(tree.getRightNode()))
				{
					return false;
				}
				// The union is built by plain appends. The isCompete call below edits tree.First
				// in place and removes repeats of the same numbered node.
				tree.First.addAll(tree.getLeftNode().First);
				tree.First.addAll(tree.getRightNode().First);
				// Example, written letter#number: for a#1 | a#2 the list is [a#1, a#2], and
				// isCompete sees 'a' with numbers 1 and 2 and sets the flag. The second and third
				// calls here only fetch the letter for the message.
				if(this.isCompete(tree.First).getFlag())
				{
					// Messages go both to Udtool.result, which keeps growing across calls, and to
					// standard output.
					Udtool.result+="Wrong in condition 1:"+"\n";
					Udtool.result+="\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic."+"\n";
					System.out.println("Wrong in condition 1:");
					System.out.println("\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic.");
					return false;
				}
				// Last is not passed through isCompete here, so it may keep repeated nodes.
				tree.Last.addAll(tree.getLeftNode().Last);
				tree.Last.addAll(tree.getRightNode().Last);
				// This runs only when the left child is an operator node, since isOperator is false
				// for letters and '0'.
				if(this.isOperator(tree.getLeftNode().getKey()))
				{
					// Appending Follow to itself doubles every entry. isCompete then drops the
					// copies with equal numbers, so the list ends up as before minus exact
					// repeats, unless a letter appears under two numbers.
					tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
			
					//判断是否满足条件2
					Element tempele=this.isCompete(tree.getLeftNode().Follow);
					//借机消除重复的结点
					tree.getLeftNode().Follow=tempele.arrayList;
					// Follow is reassigned before the flag is read. On a clash, isCompete returns
					// before adding any nodes to the Element's list, and that list is what the
					// child's Follow now refers to.
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
				// Same self-append and dedupe step, applied to the right child.
				if(this.isOperator(tree.getRightNode().getKey()))
				{
					tree.getRightNode().Follow.addAll(tree.getRightNode().Follow);
					Element tempele=this.isCompete(tree.getRightNode().Follow);
					tree.getRightNode().Follow=tempele.arrayList;
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
			}
			else if(tree.getKey()=='&')
			{
				/*
				 * &规则与|类似，只不过可能多一些处理
				 * 另外还需判断条件3：两个子表达式不能含有位置不同的相同字符
				 */
				if(!this.seekCharacter(tree.getLeftNode()))
				{
					return false;
				}
				if(!this.seekCharacter(tree.getRightNode()))
				{
					return false;
				}
				tree.First.addAll(tree.getLeftNode().First);
				tree.First.addAll(tree.getRightNode().First);
				if(this.isCompete(tree.First).getFlag())
				{
					Udtool.result+="Wrong in condition 1:"+"\n";
					Udtool.result+="\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic."+"\n";
					System.out.println("Wrong in condition 1:");
					System.out.println("\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic.");
					return false;
				}
				// Unlike the ',' branch, both sides always contribute to First and Last, because
				// either side may come first.
				tree.Last.addAll(tree.getLeftNode().Last);
				tree.Last.addAll(tree.getRightNode().Last);
				// Every Last position of the left side gains the right side's First, whatever the
				// nullability of either side. The loop below handles the right side the same way,
				// using the left side's First.
				for(int i=0;i<tree.getLeftNode().Last.size();i++ )
				{
					// Example: for a#1 & b#2, a#1's Follow gains b#2 here and b#2's Follow gains
					// a#1 in the next loop, so either letter may come after the other.
					tree.getLeftNode().Last.get(i).Follow.addAll(tree.getRightNode().First);
					//判断是否满足条件2并借机消除重复的结点
					Element tempele=this.isCompete(tree.getLeftNode().Last.get(i).Follow);
					tree.getLeftNode().Last.get(i).Follow=tempele.arrayList;
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
				for(int i=0;i<tree.getRightNode().Last.size();i++ )
				{
					tree.getRightNode().Last.get(i).Follow.addAll(tree.getLeftNode().First);
					//判断是否满足条件2并借机消除重复的结点
					Element tempele=this.isCompete(tree.getRightNode().Last.get(i).Follow);
					tree.getRightNode().Last.get(i).Follow=tempele.arrayList;
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getRightNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getRightNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
				// These operator-child steps run after both Follow loops above, with the same
				// self-append and dedupe as in the | branch.
				if(this.isOperator(tree.getLeftNode().getKey()))
				{
					tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
					Element tempele=this.isCompete(tree.getLeftNode().Follow);
					tree.getLeftNode().Follow=tempele.arrayList;
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
				if(this.isOperator(tree.getRightNode().getKey()))
				{
					tree.getRightNode().Follow.addAll(tree.getRightNode().Follow);
					Element tempele=this.isCompete(tree.getRightNode().Follow);
					tree.getRightNode().Follow=tempele.arrayList;
					if(tempele.getFlag())
					{
						Udtool.result+="Wrong in condition 2:"+"\n";
						Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
						System.out.println("Wrong in condition 2:");
						System.out.println("\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
						return false;
					}
				}
				// Condition 3 compares the node lists that getChilds returns for the two sides. It
				// fails when a letter appears on both sides with different numbers, as in a#1 &
				// a#2; the same letter with the same number on both sides passes.
				if(this.isCom(tree.getChilds(tree.getLeftNode()), tree.getChilds(tree.getRightNode())).getFlag())
				{
					// These three lines print to standard output only, under an "ll" prefix, and
					// never reach Udtool.result.
					System.out.println("ll"+tree.getChilds(tree.getLeftNode()));
					System.out.println("ll"+tree.getRightNode());
					System.out.println("ll"+tree.getChilds(tree.getRightNode()));
					Udtool.result+="Wrong in condition 3:"+"\n";
					System.out.println("Wrong in condition 3:");
					Udtool.result+="\tThe underlying symbols "+this.isCom(tree.getChilds(tree.getLeftNode()), tree.getChilds(tree.getRightNode())).getCharacter()+" are same for & subexpression"+"\n";
					System.out.println("\tThe underlying symbols"+this.isCom(tree.getChilds(tree.getLeftNode()), tree.getChilds(tree.getRightNode())).getCharacter()+" are same for & subexpression");
					return false;
				}
			}
			else if(tree.getKey()==',')
			{
				/*
				 * 借助它的第二个子节点的FISRT集修改第左孩子的LAST集的FOLLOW集
				 * 再进条件2的判断
				 */
				/*
				 * 先判断,左子树是否可空
				 * 如果可空，,的FIRST集取两个子节点的并集，否则等于左子节点的FIRST集
				 * 右子节点可空时，LAST集取两个子节点的并集，否则等于右子节点的LAST集
				 */
				if(tree.getLeftNode().isNullable())
				{
					// Both children are walked here, after the isNullable test has already chosen
					// the branch.
					if(!this.seekCharacter(tree.getLeftNode()))
					{
						return false;
					}
					if(!this.seekCharacter(tree.getRightNode()))
					{
						return false;
					}
					// With a nullable left side a word can start in either side, so First takes
					// both children's First lists; left a#1 and right b#2 give [a#1, b#2].
					tree.First.addAll(tree.getLeftNode().First);
					tree.First.addAll(tree.getRightNode().First);
					if(this.isCompete(tree.First).getFlag())
					{
						Udtool.result+="Wrong in condition 1:"+"\n";
						Udtool.result+="\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic."+"\n";
						System.out.println("Wrong in condition 1:");
						System.out.println("\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic.");
						return false;
					}
					// The left side's Last is kept only when the right side can be empty, since
					// otherwise every word ends in the right side.
					if(tree.getRightNode().isNullable())
					{
						tree.Last.addAll(tree.getLeftNode().Last);
					}
					tree.Last.addAll(tree.getRightNode().Last);
					for(int i=0;i<tree.getLeftNode().Last.size();i++ )
					{
						  // Each position that can end the left side may be followed by any
						  // position that starts the right side; for a#1 , b#2 this puts b#2 in
						  // a#1's Follow.
						  tree.getLeftNode().Last.get(i).Follow.addAll(tree.getRightNode().First);
						//字符本身的Follow集必须满足条件1
						Element tempele=this.isCompete(tree.getLeftNode().Last.get(i).Follow);
						tree.getLeftNode().Last.get(i).Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
							
					}
					// This step and the next also appear in the | and & branches, so a change to
					// the pattern has to be made in each copy.
					if(this.isOperator(tree.getLeftNode().getKey()))
					{
						tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
						Element tempele=this.isCompete(tree.getLeftNode().Follow);
						tree.getLeftNode().Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
					if(this.isOperator(tree.getRightNode().getKey()))
					{
						tree.getRightNode().Follow.addAll(tree.getRightNode().Follow);
						Element tempele=this.isCompete(tree.getRightNode().Follow);
						tree.getRightNode().Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
				}
				else
				{
					// Both children are still walked when the left side is not nullable; only the
					// way First is built differs below.
					if(!this.seekCharacter(tree.getLeftNode()))
					{
						return false;
					}
					if(!this.seekCharacter(tree.getRightNode()))
					{
						return false;
					}
					// When the left side is not nullable, First comes only from the left side. Last comes
					// from the right side, and from the left side too when the right side is nullable.
					tree.First.addAll(tree.getLeftNode().First);
					if(this.isCompete(tree.First).getFlag())
					{
						Udtool.result+="Wrong in condition 1:"+"\n";
						Udtool.result+="\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic."+"\n";
						System.out.println("Wrong in condition 1:");
						System.out.println("\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic.");
						return false;
					}
					if(tree.getRightNode().isNullable())
					{
						tree.Last.addAll(tree.getLeftNode().Last);
					}
					tree.Last.addAll(tree.getRightNode().Last);
					for(int i=0;i<tree.getLeftNode().Last.size();i++ )
					{
						tree.getLeftNode().Last.get(i).Follow.addAll(tree.getRightNode().First);
						// The returned Element of this first call is discarded, but the call still
						// removes exact repeats from the Follow list in place. The next call
						// repeats the check and supplies the Element.
						this.isCompete(tree.getLeftNode().Last.get(i).Follow);
						Element tempele=this.isCompete(tree.getLeftNode().Last.get(i).Follow);
						tree.getLeftNode().Last.get(i).Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
					if(this.isOperator(tree.getLeftNode().getKey()))
					{
						tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
						Element tempele=this.isCompete(tree.getLeftNode().Follow);
						tree.getLeftNode().Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
					
					if(this.isOperator(tree.getRightNode().getKey()))
					{
						tree.getRightNode().Follow.addAll(tree.getRightNode().Follow);
						Element tempele=this.isCompete(tree.getRightNode().Follow);
						tree.getRightNode().Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getRightNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
				}
			}
			else if(tree.getKey()=='*'||tree.getKey()=='+'||tree.getKey()=='?')
			{
				/*
				 * 其他类型的运算符
				 * 包括*，+，？
				 * *和+还要把子节点的FIRST集加入子节点LAST集的FOLLOW集
				 */
				
				if(!this.seekCharacter(tree.getLeftNode()))
				{
					return false;
				}
				// Unary operators use only the left child; the right child is neither walked nor
				// read.
				tree.First.addAll(tree.getLeftNode().First);
				if(this.isCompete(tree.First).getFlag())
				{
					Udtool.result+="Wrong in condition 1:"+"\n";
					Udtool.result+="\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic."+"\n";
					System.out.println("Wrong in condition 1:");
					System.out.println("\tIn the expression the location for symbol "+this.isCompete(tree.First).getCharacter()+" is nondeterministic.");
					return false;
				}
				// For all three operators First and Last equal the child's; the operators differ
				// only in the Follow edges below.
				tree.Last.addAll(tree.getLeftNode().Last);
				if(tree.getKey()!='?')
				{
					for(int i=0;i<tree.getLeftNode().Last.size();i++ )
					{
						// For * and + the expression can repeat, so each position that ends the
						// child may be followed by one that starts it. Example: for (a#1,b#2)* the
						// child's First is [a#1] and Last is [b#2], so b#2's Follow gains a#1.
						tree.getLeftNode().Last.get(i).Follow.addAll(tree.getLeftNode().First);
						Element tempele=this.isCompete(tree.getLeftNode().Last.get(i).Follow);
						tree.getLeftNode().Last.get(i).Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().Last.get(i).getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
						// This operator-child step sits inside the loop, so it runs once per Last
						// position of the child, each time doubling and then deduplicating Follow.
						if(this.isOperator(tree.getLeftNode().getKey()))
						{
							tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
							tempele=this.isCompete(tree.getLeftNode().Follow);
							tree.getLeftNode().Follow=tempele.arrayList;
							if(tempele.getFlag())
							{
								Udtool.result+="Wrong in condition 2:"+"\n";
								Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
								System.out.println("Wrong in condition 2:");
								System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
								return false;
							}
						}
					}
				}
				else
				{
					// ? skips the loop and does only the operator-child step.
					if(this.isOperator(tree.getLeftNode().getKey()))
					{
						tree.getLeftNode().Follow.addAll(tree.getLeftNode().Follow);
						Element tempele=this.isCompete(tree.getLeftNode().Follow);
						tree.getLeftNode().Follow=tempele.arrayList;
						if(tempele.getFlag())
						{
							Udtool.result+="Wrong in condition 2:"+"\n";
							Udtool.result+="\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter()+"\n";
							System.out.println("Wrong in condition 2:");
							System.out.println("\tIn the expression,the Follow set of symbol "+tree.getLeftNode().getKey()+" has the nondeterministic location for "+tempele.getCharacter());
							return false;
						}
					}
				}
			}
			else if(tree.getKey()!='0')
			{/*
				 * 到了叶子结点FIRST等于它本身，LAST等于它本身。
				 */
				tree.setFirst(tree);
				// Reached by any key other than the six operators and '0', including uppercase
				// letters and digits 1 to 9; the leaf itself is passed to setFirst and setLast. A
				// '0' node gets neither call.
				tree.setLast(tree);
			}
		
		}
		// Every path that reaches here has passed all checks along the way.
		return true;
	}
	/*
	 * 查找是否有相同字符组位置不同的情况
	 * 若没有，则去除重复的结点
	 */
	public Element isCompete(ArrayList<Node<Character>> arry1)
	{
	 // Returns an Element whose flag and character report the first clash; otherwise its list
	 // receives the remaining nodes of arry1. The method also edits arry1 itself by removing
	 // repeats.
	 Element element=new Element();
	 // An empty list returns the fresh Element without setting its flag or touching its list.
	 if(arry1.isEmpty())
	 {
		return element; 
	 }
	 // Each letter maps to the number of the first node seen with it.
	 HashMap<Character ,Integer> arryMap=new HashMap<Character ,Integer>();
	 for(int i=0;i<arry1.size();i++)
	 {
		char ch=arry1.get(i).getKey();
		if(arryMap.get(ch)==null)
		{
			arryMap.put(ch, arry1.get(i).getNumber());
		}
		else
		{
			int j=arryMap.get(ch);
			// Example: [a#1, b#2, a#1] keeps [a#1, b#2] with no flag set, while [a#1, a#3] sets
			// the flag with character 'a'.
			if(j!=arry1.get(i).getNumber())
			{
				element.setCharacter(ch);
				element.setFlag(true);
				return element;
			}
			else
			{
				// Removing shifts later nodes left, so i steps back to read the node that moved
				// into this index.
				arry1.remove(i);
				i--;
			}
		}	
	 }
	 // The nodes are copied only after a pass with no clash. On a clash, the earlier return leaves
	 // the Element's list without them, while arry1 may already have lost some repeats.
	 element.arrayList.addAll(arry1);
	 return element;
	}
	/*
	 * 检测arry1和arry2中是否存在不同位置的相同字符
	 */
	public Element isCom(ArrayList<Node<Character>> arry1,ArrayList<Node<Character>> arry2)
	{
	 // Unlike isCompete, this leaves both lists unchanged.
	 Element ele = new Element();
		// An empty arry1 returns at once, even when arry2 holds nodes.
		if (arry1.isEmpty()) {
			return ele;
		}
	 // If arry1 holds one letter under several numbers, only the last number stays in the map, so
	 // arry2 is compared against that one.
	 HashMap<Character ,Integer> arryMap=new HashMap<Character ,Integer>();
	 for(int i=0;i<arry1.size();i++)
	 {
		char ch=arry1.get(i).getKey();
		arryMap.put(ch, arry1.get(i).getNumber());
	 }
	 
	 for(int j=0;j<arry2.size();j++)
	 {
		 char firstCh=arry2.get(j).getKey();
		 // A letter that is in arry2 but not in arry1 is ignored. Only a shared letter with a
		 // different number is reported, and only the first such letter in arry2's order.
		 if (arryMap.get(firstCh)!=null && arryMap.get(firstCh).intValue()!=arry2.get(j).getNumber()){
			 ele.setCharacter(firstCh);			
			 ele.setFlag(true);
			return ele;
		 }			
	 }
	 return ele;
	}
	/*
	 * 检查结点node是否在last2集中
	 */
	public boolean isLast(Node node,ArrayList<Node<Character>> last2)
	{
		// Matches by both key and number, so a node with the same letter at another position is
		// not found.
		if(last2.isEmpty())
		{
			return false;
		}
		for(int i=0;i<last2.size();i++)
		{
			if(last2.get(i).getKey()== node.getKey()&&last2.get(i).getNumber()==node.getNumber())
			{
				return true;
			}
		}
		return false;
	}
	/*
	 * 小写字母或epsilon返回false，其他（运算符）返回true
	 */
	public boolean isOperator(char ch){
		// Uppercase letters and digits other than '0' also return true here, even though
		// seekCharacter treats them as leaves.
		if(ch>='a'&&ch<='z'||ch=='0'){
			return false;
		}
		return true;
	}
}
