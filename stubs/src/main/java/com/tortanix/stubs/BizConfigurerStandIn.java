/*
 * Stand-in for the BizConfigurer Ice service (not in this repo), not project code: a loopback
 * com.zeroc.Ice 3.7.10 servant with the type id ::com::bfd::crawler::BizConfigurer that keeps each
 * biz's configs in memory. setConfig(bizName, configName, configData) stores configData, a JSON
 * object, as config configName of bizName and answers {"code":"0"}. getConfig(bizName,
 * configNames) takes {"req":"<configName>"} and answers the fields of that stored object with
 * "code":"0" added, or {"code":"1","msg":...} when it holds no such config.
 * Usage: BizConfigurerStandIn [endpoint [bizName configName configData]...], default endpoint
 * "tcp -h 127.0.0.1 -p 10130"; identity BizConfigurer. Each triple is stored as by setConfig.
 */
package com.tortanix.stubs;

import com.tortanix.crawler.loginutil.JsonUtils;

import com.zeroc.Ice.Current;
import com.zeroc.Ice.InputStream;
import com.zeroc.Ice.OperationNotExistException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BizConfigurerStandIn extends StringServant {

	private final Map<String, Map<String, String>> configs = new ConcurrentHashMap<String, Map<String, String>>();

	public BizConfigurerStandIn() {
		super("::com::bfd::crawler::BizConfigurer");
	}

	@Override
	protected String dispatch(String operation, InputStream in, Current current) {
		if ("setConfig".equals(operation)) {
			return setConfig(in.readString(), in.readString(), in.readString());
		}
		if ("getConfig".equals(operation)) {
			return getConfig(in.readString(), in.readString());
		}
		throw new OperationNotExistException(current.id, current.facet, current.operation);
	}

	private String setConfig(String bizName, String configName, String configData) {
		Map<String, String> biz = configs.get(bizName);
		if (biz == null) {
			biz = new ConcurrentHashMap<String, String>();
			configs.put(bizName, biz);
		}
		biz.put(configName, configData);
		return "{\"code\":\"0\"}";
	}

	private String getConfig(String bizName, String configNames) {
		Map<String, Object> request = JsonUtils.parseObject(configNames);
		Object name = request == null ? null : request.get("req");
		Map<String, String> biz = configs.get(bizName);
		String data = biz == null || name == null ? null : biz.get(name.toString());
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		if (data == null) {
			reply.put("code", "1");
			reply.put("msg", "no config " + name + " of biz " + bizName);
			return JsonUtils.toJSONString(reply);
		}
		reply.put("code", "0");
		Map<String, Object> fields = JsonUtils.parseObject(data);
		reply.putAll(fields);
		return JsonUtils.toJSONString(reply);
	}

	public static void main(String[] args) {
		String endpoint = args.length > 0 ? args[0] : "tcp -h 127.0.0.1 -p 10130";
		BizConfigurerStandIn servant = new BizConfigurerStandIn();
		for (int i = 1; i + 2 < args.length; i += 3) {
			servant.setConfig(args[i], args[i + 1], args[i + 2]);
		}
		com.zeroc.Ice.Communicator ic = serve(servant, "BizConfigurer", endpoint);
		System.out.println("BizConfigurer stand-in BizConfigurer on " + endpoint);
		ic.waitForShutdown();
	}
}
