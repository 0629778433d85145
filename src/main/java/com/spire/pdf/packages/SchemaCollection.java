package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Xml.TodoAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;

import java.util.Iterator;

public class SchemaCollection {

	private UriResolver2 eventHandler = new DocumentSourceLoader();
	private UriResolver2 resolver = new DocumentSourceLoader();

	public final ObjectWriter2 nameTable = new ObjectWriter2();
	private ConstraintContext elements;
	private ConstraintContext attributes;
	private ConstraintContext attributeGroups;
	private ConstraintContext types = new ConstraintContext();
	private ConstraintContext notations = new ConstraintContext();
	private ConstraintContext modelGroups = new ConstraintContext();
	private ConstraintContext identityConstraints = new ConstraintContext();
	private Hashtable userData = new Hashtable();
	private boolean compiled;
	private ByteSource2 options;
	private ParseContext2 provider;
	private ArrayList schemas;

	public SchemaCollection() {
		this(new ParseContext2());
	}

	public SchemaCollection(ParseContext2 nameProvider) {
		if (nameProvider == null) {
			throw new NullValueException(IpAddressValidator.decodeString(""));
		}
		this.provider = nameProvider;
		this.schemas = new ArrayList();

		//---- default options
		setOptions(ByteSource2.getDefaultOptions().Clone());
	}

	private void invalidate() {
		compiled = false;
		clearIndexes();
	}

	private String emptyIfNull(String value) {
		return value == null ? "" : value;
	}

	private void setOptions(ByteSource2 value) {
		options = value;
	}

	private void clearIndexes() {
		getElements().clear();
		getAttributes().clear();
		getAttributeGroups().clear();
		types.clear();
		notations.clear();
		modelGroups.clear();
		userData.clear();
		identityConstraints.clear();
	}

	private void indexSchema(CompilationContext schema) {
		//---- indexing items
		Iterator a = schema.getElements().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			getElements().put(((PdfObjectWrapper2) item).getPattern(), (PdfObjectWrapper2) item);
		}
		a = schema.getAttributes().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			getAttributes().put(((XmlSchemaAttribute) item).getQualifiedName(), (XmlSchemaAttribute) item);
		}
		a = schema.getAttributeGroups().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			getAttributeGroups().put(((PdfDictionary4) item).getPattern(), (PdfDictionary4) item);
		}
		a = schema.getTypes().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			types.put(((XsdTypeDeclaration) item).getPattern(), (XsdTypeDeclaration) item);
		}
		a = schema.getModelGroups().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			QualifiedName name = ((XsdGroupDeclaration) item).getPattern();
			modelGroups.put(new QName(name.getLocalPart(), name.getNamespaceUri()), (XsdGroupDeclaration) item);
		}
		Iterator a1 = schema.getNotations().iterator();
		for (; a1.hasNext();) {
			DictionaryEntry item = (DictionaryEntry) a1.next();
			userData.addItem(item.getKey(), item.getValue());
		}
		a = schema.getIdentityConstraints().getItems().iterator();
		for (; a.hasNext();) {
			XsltNode item = (XsltNode) a.next();
			identityConstraints.put(((SchemaElementBase) item).getPattern(), (SchemaElementBase) item);
		}
	}

	public void compile() {
		clearIndexes();

		ArrayList schemas = new ArrayList();
		schemas.addRange(this.schemas);

		//---- compiling
		List errors = new List();
		for (@SuppressWarnings("unchecked")
		Iterator a = schemas.iterator(); a.hasNext();) {
			CompilationContext schema = (CompilationContext) a.next();
			if (!schema.isCompiled())
				schema.compileWith(nameTable, this, eventHandler, errors);
		}

		//---- validating element refs
		for (Iterator a = schemas.iterator(); a.hasNext();) {
			CompilationContext schema = (CompilationContext) a.next();
			for (@SuppressWarnings("unchecked")
			Iterator a1 = schema.getElements().getItems().iterator(); a1.hasNext();) {
				XsltNode item = (XsltNode) a1.next();
				((PdfObjectWrapper2) item).resolve();
			}
		}

		//---- resolving references
		for (@SuppressWarnings("unchecked")
		Iterator a2 = schemas.iterator(); a2.hasNext();) {
			CompilationContext schema = (CompilationContext) a2.next();
			schema.resolveReferences(nameTable);
		}

		//---- indexing items
		for (@SuppressWarnings("unchecked")
		Iterator a3 = schemas.iterator(); a3.hasNext();) {
			CompilationContext schema = (CompilationContext) a3.next();
			indexSchema(schema);
		}
		compiled = true;
	}

	public CompilationContext add(CompilationContext schema) {
		/// <summary>
		/// Adds a new schema to the collection and invalidates the collection.
		/// </summary>
		/// <param name="schema">The schema to add.</param>
		/// <returns>The same schema instance.</returns>

		schemas.addItem(schema);
		invalidate();

		return schema;
	}

	public ConstraintContext getAttributeGroups() {
		/// <summary>
		/// Gets all the global attribute groups in the collection.
		/// </summary>
		/// <value>The attribute groups.</value>
		if (attributeGroups == null)
			attributeGroups = new ConstraintContext();
		return attributeGroups;
	}

	public ByteSource2 getOptions() {
		/// <summary>
		/// Gets the current options.
		/// </summary>
		/// <value>The options.</value>
		return options;
	}

	public void setEventHandler(UriResolver2 value) {
		/// <summary>
		/// Sets the event handler used while compiling schemas.
		/// </summary>
		/// <value>The event handler.</value>
		eventHandler = value;
	}

	public ParseContext2 getProvider() {

		return provider;
	}

	public CompilationContext addSchema(String targetNamespace, BaseNodeNavigator schemaDocument) {
		/// <summary>
		/// Creates a schema from the document and adds it to the collection.
		/// </summary>
		/// <param name="targetNamespace">Namespace of the schema</param>
		/// <param name="schemaDocument">An XML document holding the schema</param>
		/// <returns>The new schema instance.</returns>
		CompilationContext schema = CompilationContext.create(schemaDocument, nameTable);
		if (schema.getTargetNamespace() == null) {
			schema.setTargetNamespace((StringUtils2.equalsNullSafe(targetNamespace, StringUtils2.EMPTY) ? null : targetNamespace));
		} else if ((targetNamespace != null) && !(StringUtils2.equalsNullSafe(schema.getTargetNamespace(), targetNamespace)))
			throw new SchemaConflictException(ConfigDecoder.decodeString(""));

		add(schema);
		return schema;
	}

	public ICollection getSchemasByNamespace(String namespace) {

		ArrayList results = new ArrayList();
		String ns = emptyIfNull(namespace);
		Iterator a = schemas.iterator();
		for (; a.hasNext();) {
			CompilationContext schema = (CompilationContext) a.next();
			if (StringUtils2.equalsNullSafe(emptyIfNull(schema.getTargetNamespace()), ns))
				results.addItem(schema);
		}
		return results;
	}

	public ConstraintContext getElements() {
		/// <summary>
		/// Gets all the global elements in the collection.
		/// </summary>
		/// <value>The elements.</value>
		if (elements == null)
			elements = new ConstraintContext();
		return elements;
	}

	public CompilationContext addFromPath(String namespace, String path) {
		/// <summary>
		/// Adds a new schema loaded from the path into the collection.
		/// </summary>
		/// <param name="namespace">Namespace of the schema</param>
		/// <param name="path">The path of the schema document</param>
		/// <returns>The new schema instance.</returns>
		XfaStreamSource fs = null;
		try {
			fs = new XfaStreamSource(path, provider);
			return addSchema(namespace, fs);
		} finally {
			if (fs != null) {
				fs.close();
			}
		}
	}

	public ICollection getSchemas() {

		return schemas;
	}

	public void copyTo(CompilationContext[] array, int index) {
		/// <summary>
		/// Copies the current schemas in the collection into the array.
		/// </summary>
		/// <param name="array">The array to copy to.</param>
		/// <param name="index">The index to begin copying at.</param>
		schemas.copyTo(ArrayBase2.asVector(array), index);
	}

	public int count() {
		/// <summary>
		/// Gets the number of schemas in the collection.
		/// </summary>
		/// <value>The count.</value>
		return schemas.size();
	}

	@TodoAttribute
	public CompilationContext removeSchema(CompilationContext schema) {
		/// <summary>
		/// Removes a schema from the collection.
		/// </summary>
		/// <param name="schema">The schema to remove.</param>
		/// <returns>If successful, returns the removed schema and invalidates the collection, otherwise returns null.</returns>
		if (schema == null)
			throw new NullValueException("schema");

		ArrayList a = new ArrayList();
		a.addRange(schemas);
		if (!a.contains(schema)) {
			schema = null;
		} else {
			if (!schema.isCompiled())
				schema.detach(nameTable, this, eventHandler);
			schemas.removeItem(schema);
			invalidate();
		}
		return schema;
	}

	public boolean containsNamespace(String namespace) {
		/// <summary>
		/// Returns true if a schema comes with the namespace, otherwise false.
		/// </summary>
		/// <param name="namespace">The namespace string.</param>
		/// <returns>True or false.</returns>
		String ns = emptyIfNull(namespace);
		for (Iterator a = schemas.iterator(); a.hasNext();)
			if (StringUtils2.equalsNullSafe(emptyIfNull(((CompilationContext) a.next()).getTargetNamespace()), ns))
				return true;
		return false;
	}

	public void setResolver(UriResolver2 value) {
		resolver = value;
	}

	public ConstraintContext getAttributes() {
		/// <summary>
		/// Gets all the global attributes in the collection.
		/// </summary>
		/// <value>The attributes.</value>
		if (attributes == null)
			attributes = new ConstraintContext();
		return attributes;
	}

	public CompilationContext reprocess(CompilationContext schema) {
		/// <summary>
		/// Reprocesses a schema of the collection and rebuilds the indexes.
		/// </summary>
		/// <param name="schema">The schema to re-process.</param>
		/// <returns>The schema if it is compiled, otherwise null.</returns>
		if (schema == null) {
			throw new NullValueException("schema");
		}

		ArrayList tmpSchemas = new ArrayList();
		tmpSchemas.addRange(schemas);
		if (!tmpSchemas.contains(schema)) {
			throw new ArgumentException(IpAddressValidator.decodeString(""));
		}

		clearIndexes();
		for (Iterator a = tmpSchemas.iterator(); a.hasNext();) {
			CompilationContext item = (CompilationContext) a.next();

			if (schema == item)
				schema.detach(nameTable, this, eventHandler);

			if (item.isCompiled())
				indexSchema(item);
		}
		return (!schema.isCompiled() ? null : schema);
	}

	public boolean isCompiled() {
		/// <summary>
		/// Returns true if the collection has been compiled, otherwise false.
		/// </summary>
		/// <value><c>true</c> if compiled; otherwise, <c>false</c>.</value>
		return compiled;
	}

	public void copyTo(ArrayBase2 array, int index) {
		/// <summary>
		/// Copies the current schemas in the collection into the array.
		/// </summary>
		/// <param name="array">The array to copy to.</param>
		/// <param name="index">The index to begin copying at.</param>
		schemas.copyTo(array, index);
	}

	@TodoAttribute
	public void addAll(SchemaCollection value) {
		/// <summary>
		/// Includes all the missing schemas from the collection.
		/// </summary>
		/// <param name="value">Provides all the schemas required.</param>

		ArrayList tmpSchemas = new ArrayList();
		for (Iterator a1 = value.schemas.iterator(); a1.hasNext();) {
			CompilationContext schema = (CompilationContext) a1.next();
			if (!schemas.contains(schema))
				tmpSchemas.addItem(schema);
		}
		for (Iterator a = tmpSchemas.iterator(); a.hasNext();)
			add((CompilationContext) a.next());
	}

	public UriResolver2 getEventHandler() {
		/// <summary>
		/// Gets the current event handler.
		/// </summary>
		/// <value>The event handler.</value>
		return eventHandler;
	}

	public boolean hasNamespaceErrors(String namespace) {
		/// <summary>
		/// Determines if schemas coming from the specified namespace contain errors.
		/// </summary>
		/// <param name="namespace">A namespace</param>
		/// <returns>True if errors were found, otherwise returns false.</returns>
		for (@SuppressWarnings("unchecked")
		Iterator a1 = getSchemasByNamespace(namespace).iterator(); a1.hasNext();) {
			CompilationContext item = (CompilationContext) a1.next();
			if (item.transientValues)
				return true;
		}
		return false;
	}

	public UriResolver2 getResolver() {

		return resolver;
	}

	public boolean remove(CompilationContext schema) {

		if (schema == null)
			throw new NullValueException("schema");

		ArrayList schemas = new ArrayList();
		schemas.addRange(this.schemas);
		if (!schemas.contains(schema)) {
			return false;
		}

		schemas.removeItem(schema);
		this.schemas.removeItem(schema);
		if (!isCompiled()) {
			return true;
		} else {
			clearIndexes();
			for (@SuppressWarnings("unchecked")
			Iterator a = schemas.iterator(); a.hasNext();) {
				CompilationContext item = (CompilationContext) a.next();
				if (item.isCompiled())
					indexSchema(item);
			}
			return true;
		}
	}

	public boolean contains(CompilationContext schema) {

		for (Iterator a = schemas.iterator(); a.hasNext();) {
			CompilationContext item = (CompilationContext) a.next();
			if (item == schema)
				return true;
		}
		return false;
	}

}
