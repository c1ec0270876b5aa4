package com.tortanix.crawler.utils.templateparser;

/**
 * 解析模板: the template xml (tmpl) with the comma lists of its output and required field names.
 */
public class Template {
	private String nodeName;
	private String output;
	private String required;
	private String tmpl;

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public String getTmpl() {
		return tmpl;
	}

	public void setTmpl(String tmpl) {
		this.tmpl = tmpl;
	}
}
