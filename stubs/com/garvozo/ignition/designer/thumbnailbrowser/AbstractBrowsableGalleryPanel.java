// Stand-in for the designer host: a thumbnail browser. Categories under their group headers with
// the south panel below them, a search field over the thumbnails, and the preview beside them.
package com.garvozo.ignition.designer.thumbnailbrowser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public abstract class AbstractBrowsableGalleryPanel<T extends Browsable, C extends BrowsableCategory> extends JPanel
{
	protected final BrowsableLibrary<T, C> symbols;
	private final BrowsableSelectionModel<T> selectionModel = new BrowsableSelectionModel<T>();
	private final DefaultListModel<Object> categories = new DefaultListModel<Object>();
	private final JList<Object> categoryList = new JList<Object>(categories);
	private final JTextField search = new JTextField();
	private final JList<T> thumbnails = new JList<T>();

	public AbstractBrowsableGalleryPanel(BrowsableLibrary<T, C> library, final BrowsableTransferHandler<T> transferHandler)
	{
		super(new BorderLayout());
		this.symbols = library;

		// A group header is shown bold; choosing it shows all the library's items.
		categoryList.setCellRenderer(new DefaultListCellRenderer()
		{
			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus)
			{
				boolean header = !(value instanceof BrowsableCategory);
				super.getListCellRendererComponent(list, header ? value : "   " + ((BrowsableCategory)value).getDisplay(), index, selected, focus);
				setFont(getFont().deriveFont(header ? Font.BOLD : Font.PLAIN));
				return this;
			}
		});
		categoryList.addListSelectionListener(e -> showBrowsables());
		JPanel west = new JPanel(new BorderLayout());
		west.add(new JScrollPane(categoryList), BorderLayout.CENTER);
		west.add(createCategorySouthPanel(), BorderLayout.SOUTH);

		thumbnails.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		thumbnails.setVisibleRowCount(-1);
		thumbnails.setCellRenderer(new DefaultListCellRenderer()
		{
			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus)
			{
				super.getListCellRendererComponent(list, ((Browsable)value).getName(), index, selected, focus);
				setIcon(((Browsable)value).getThumbnail());
				setHorizontalTextPosition(CENTER);
				setVerticalTextPosition(BOTTOM);
				return this;
			}
		});
		thumbnails.addListSelectionListener(e -> selectionModel.setSelected(thumbnails.getSelectedValue()));
		thumbnails.setDragEnabled(true);
		thumbnails.setTransferHandler(new TransferHandler()
		{
			@Override
			public int getSourceActions(JComponent c)
			{
				return thumbnails.getSelectedValue() == null ? NONE : transferHandler.getSourceActions(thumbnails.getSelectedValue());
			}

			@Override
			protected Transferable createTransferable(JComponent c)
			{
				return transferHandler.createTransferable(thumbnails.getSelectedValue());
			}

			@Override
			protected void exportDone(JComponent c, Transferable data, int action)
			{
				transferHandler.exportDone(thumbnails.getSelectedValue(), data, action);
			}
		});
		search.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) { showBrowsables(); }
			public void removeUpdate(DocumentEvent e) { showBrowsables(); }
			public void changedUpdate(DocumentEvent e) { showBrowsables(); }
		});
		JPanel center = new JPanel(new BorderLayout());
		center.add(search, BorderLayout.NORTH);
		center.add(new JScrollPane(thumbnails), BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, center, createPreviewPanel(selectionModel));
		split.setResizeWeight(0.6);

		add(west, BorderLayout.WEST);
		add(split, BorderLayout.CENTER);
		library.addChangeListener(e -> showCategories());
		showCategories();
	}

	protected abstract JComponent createPreviewPanel(BrowsableSelectionModel<T> selectionModel);

	protected abstract String[] getCategoryGroups();

	protected abstract JComponent createCategorySouthPanel();

	private void showCategories()
	{
		categories.clear();
		for( String group : getCategoryGroups() )
		{
			categories.addElement(group);
			for( C category : symbols.getCategories() )
				if( group.equals(category.getGroup()) )
					categories.addElement(category);
		}
		showBrowsables();
	}

	/**
	 * Search text shows the matching items, else the chosen category's, else all; sorted by their
	 * natural order.
	 */
	@SuppressWarnings("unchecked")
	private void showBrowsables()
	{
		String text = search.getText();
		Object category = categoryList.getSelectedValue();
		List<T> shown = new ArrayList<T>();
		if( !text.isEmpty() )
		{
			for( T browsable : symbols.getSearchBrowsables(text) )
				if( browsable.getName().toLowerCase().contains(text.toLowerCase()) )
					shown.add(browsable);
		}
		else if( category instanceof BrowsableCategory )
		{
			List<T> list = symbols.getBrowsables((C)category);
			if( list != null )
				shown.addAll(list);
		}
		else
			shown.addAll(symbols.getAllBrowsables());
		Collections.sort(shown);
		thumbnails.setListData(new Vector<T>(shown));
	}
}
