/*
 * Runs the template parser by hand. It builds a DomTemplate from an inline XML template with
 * output and required field lists, fetches a page over HTTP and parses it into a DOM fragment. It
 * then finds the body node, lets DomSearch.parseNode fill a result map from the first template
 * tree, and prints the map as JSON.
 */
package com.tortanix.crawler.utils.templateparser;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.TextUtil;
import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

/**
* @ClassName: Test
* @Description: test 用的
*/
public class Test {
	public static void main(String[] args){
		//获取模板类
		DomTemplate domTmpl=getDomTemplate();
		DomSearch search = new DomSearch();

		String url = "http://detail.zol.com.cn/394/393562/param.shtml?qq-pf-to=pcqq.temporaryc2c";
		DocumentFragment doc=getHtmlNode(url);
		Node root=search.searchNode(doc, "html@@@0/body@@@0");
		// Falls back to a body at the top of the fragment when the html/body path finds nothing.
		if(root==null){
			root=search.searchNode(doc, "body@@@0");
		}
		// Index 0 is the only tree DomTemplate builds, so getTemplate does not return null here.
		DomCFGTree tmpl=domTmpl.getTemplate(0);
		Map<String, Object> resultMap=new HashMap<String, Object>();
		// The output field set comes from the tree, and matches are collected into resultMap.
		search.parseNode(root, tmpl, tmpl.getOutputField(), resultMap);
		System.out.println(JsonUtils.toJSONString(resultMap));
	}
	
	private static DocumentFragment getHtmlNode(String url){
		// Only the first element of the returned array is used as the page HTML.
		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		// The encoding is fixed to utf-8 whatever the page declares.
		String encoding ="utf-8";
		DocumentFragment doc = TextUtil.parse2Xml(html,encoding);
		System.out.println(html);
		return doc;
	}
	
	private static DomTemplate getDomTemplate(){
		// Nested node, block and fld elements each carry a path relative to their parent; fld and
		// block names are the keys listed in setOutput below.
		String xml = "<tmpl path=''>" + " <node "
				+ "path='div@@wrapper clearfix@4/div@@content@0/div@paramTable@module mt@1/div@newTb@param_table@1'>"
				+ " <node path='table@@@*/tr@@@0'>"
				+ " <block name='row_items' path='td@@@0/div@@param_content@0/ul@@category_param_list@0/li@@@*'>"
				+ " <fld name='row_items' path='' multi='' ext=''/>" + " </block>"
				+ " <fld name='row_titles' path='th@@@0' multi='' ext=''/>" + " </node>"
				+ " <block name='rows' path='table@@@*/tr@@@0'>" 
				+ " <fld name='row_title' path='th@@@0' multi='' ext=''/>"
				+ " <block name='row_items' path='td@@@0/div@@param_content@0/ul@@category_param_list@0/li@@@*'>"
				+ " <node path=''>"
				+ " <fld name='row_item' path='' multi='' ext=''/>" + " </node>"
				+ " </block>" +
				"    </block>" 
				+ " </node> " + "</tmpl> ";
		Template t = new Template();
		t.setNodeName("Cyouhao");
		// Comma-separated lists that the DomTemplate constructor splits into output and required
		// fields.
		t.setOutput("row_items,row_title,row_item,row_titles");
		t.setRequired("row_items");
		t.setTmpl(xml);

		DomTemplate domTemplate = new DomTemplate(t);
		// Prints the path of the first tree so the parsed template structure can be checked before
		// searching.
		System.out.println("========="+JsonUtils.toJSONString(domTemplate.getTemplates().get(0).getTreePath()));
		return domTemplate;
	}
}
