/*
 * Parses a page from a stream into a DOM document and loads only the elements whose tag names
 * appear in RuleContainer.RULE_NODE, passing each one to the inherited loadElement with a null
 * second argument. The loaded rule elements are then detached from the parsed document. Any
 * failure, checked or unchecked, is rethrown as ObjectLoaderException.
 */
package com.telmedex.runtime.flow.loader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RulePageLoader extends W3cPageLoader {



	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.W3cPageLoader#loadPage(com.telmedex.runtime.flow.loader.IObjectPage, java.io.InputStream)
	 */
	@Override
	public void loadPage(IObjectPage page, InputStream input) {
		try {
			Document doc = documentBuilder.parse(new InputSource(input));

			String[] ruleNames = RuleContainer.RULE_NODE.split(",");
			List<Node> ruleList = new ArrayList<Node>();
			for(String ruleName:ruleNames) {
				// Searches every descendant of the root in document order, so nested rule elements
				// are found too, and the root element itself is never matched.
				NodeList rules =  doc.getDocumentElement().getElementsByTagName(ruleName.trim());
				for(int i=0;i<rules.getLength();i++) {
					Node rule =  rules.item(i);
					if(rule instanceof Element) {
						Element ruleElement = (Element)rule;
						loadElement(ruleElement,null, page);
					}
					ruleList.add(rule);
				}
			}

			// Detaching waits until the scan ends because the NodeList is live, and removing nodes
			// during the loop would shift its indices and skip elements.
			for(Node rule : ruleList) {
				if(rule instanceof Element) {
					Element ruleElement = (Element)rule;
					ruleElement.getParentNode().removeChild(ruleElement);
				}
			}

		} catch(Exception e) {
			throw new ObjectLoaderException(e);
		}
	}


}
