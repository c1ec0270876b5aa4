/*
 * Turns a Template into the form the parser uses. It splits the comma-separated required and
 * output field names and builds one DomCFGTree through DomConfig. Accessors expose that list by
 * index or as a whole.
 */
package com.tortanix.crawler.utils.templateparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* @ClassName: DomTemplate
* @Description: 模板（就是domConfigTree）
*/
public class DomTemplate 
{
	private static final Log LOG = LogFactory.getLog(DomTemplate.class);
	
	/**
	 * Stays null when the template gives no required fields.
	 */
	String[] required;
	
	/**
	 * Each output field name maps to true, so a lookup works as a membership test.
	 */
	Map<String, Boolean> output = new HashMap<String, Boolean>();
	
	ArrayList<DomCFGTree> tmpl;
	
	public DomTemplate(Template template)
	{		
		//读取必须字段
		String stmp = template.getRequired();
		if (stmp != null && stmp.length() > 0)
			required = stmp.split(",");
		
		//读取所需输出字段
		stmp =  template.getOutput();
		if (stmp != null && stmp.length() > 0)
		{
			String[] ss = stmp.split(",");
			for (int i = 0; i<ss.length; i++)
				output.put(ss[i], true);
		}
		
		tmpl = new ArrayList<DomCFGTree>();
		// Exactly one tree is added, so getTemplateCount returns 1.
		tmpl.add(DomConfig.getInstance().readBuziConfig(template));
		
	}
	
	/**
	 * 获得模板对象数量
	 * @return
	 */
	public int getTemplateCount()
	{
		return tmpl.size();
	}
	
	/**
	 * 获取某个模板树对象
	 * @param index
	 * @return
	 */
	public DomCFGTree getTemplate(int index)
	{
		// An out-of-range index returns null instead of throwing.
		if (index < 0 || index >= tmpl.size())
			return null;

		return tmpl.get(index);
	}
	
	public ArrayList<DomCFGTree> getTemplates()
	{
		// Returns the internal list itself, so changes to it are visible to this object.
		return tmpl;
	}
}
